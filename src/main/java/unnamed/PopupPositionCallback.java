package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 处理popup相对位置回调
 */

public interface PopupPositionCallback<P extends BasePopupWindow> {

    /**
     * 决策是否应该接管重新布局
     *
     * @param popupWindow   弹窗实体
     * @param anchorView    锚点view
     * @param gravity       靠向
     * @param offsetX       x轴偏移
     * @param offsetY       y轴偏移
     */
    boolean shouldLayout(P basePopup, PopupWindow popupWindow, View anchorView, int gravity, int offsetX, int offsetY);

    /**
     * 计算偏移量
     *
     * @param anchorView    锚点view
     * @param offsetX       x轴偏移
     * @param offsetY       y轴偏移
     */
    @Deprecated
    Point calculateOffset(P basePopup, View anchorView, int offsetX, int offsetY);

    /**
     * 触发的布局
     *
     * @param anchorView    锚点view
     * @param point         偏移量
     * @param offsetX       x轴偏移
     * @param offsetY       y轴偏移
     */
    @Deprecated
    void applyLayout(P basePopup, View anchorView, Point point, int offsetX, int offsetY);

    /**
     *
     * @param anchorView        锚点view
     * @param horizontalGravity 水平方向靠向
     * @param verticalGravity   垂直方向靠向
     */
    boolean interceptDismiss(P basePopup, View anchorView, int horizontalGravity, int verticalGravity);

    /**
     * 中和横向滑动和纵向滑动的方向
     *
     * @param gravity       当前结果
     * @param isHorizontal  true 表示期望水平方向滑动
     * @param horizontalGap 用来决策水平方向确定比例，竖方向余量
     */
    int adjustGravity(int gravity, boolean isHorizontal, int horizontalGap);
}
