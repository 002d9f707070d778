package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 继承{@link RefreshHeader}增加上拉加载所需的额外接口
 */
public interface LoadMoreFooter  extends RefreshHeader {

    //设置是否已无更多数据，无数据时列表底部显示提示

    @RestrictTo({ RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES })
    boolean setNoMoreData(boolean noMoreData);
}
