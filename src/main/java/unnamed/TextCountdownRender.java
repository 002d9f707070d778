/*
 * Shows the seconds left of a countdown in the TextView kept by CountdownTextHolder, and takes the
 * view out of the layout once the count is over.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * 插屏倒计时：显示剩余秒数，计完后隐藏
 */
public class TextCountdownRender extends CountdownTextHolder {

    public TextCountdownRender(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int time) {
        TextView textView = getTextView();
        if (textView == null) {
            return;
        }
        textView.setText(String.valueOf(time));
        // Any time of 0 or less gives GONE; 3 shows "3".
        textView.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
    }
}
