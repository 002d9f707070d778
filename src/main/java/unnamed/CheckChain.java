package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

class CheckChain {
    private static ActionHandler chain = new WithdrawActionHandler();

    // Links the handlers one after another into the chain.
    static {
        ActionHandler dialogLaunchHandler = new DialogLaunchHandler();
        chain.setNext(dialogLaunchHandler);
        ActionHandler webPageSchemeHandler = new WebPageSchemeHandler();
        dialogLaunchHandler.setNext(webPageSchemeHandler);
        ActionHandler deepLinkHandler = new DeepLinkHandler();
        webPageSchemeHandler.setNext(deepLinkHandler);
    }

    public static boolean check(Context context, String action) {
        long currentTimeMillis = System.currentTimeMillis();boolean result = chain.handle(context, action);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700650039L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
