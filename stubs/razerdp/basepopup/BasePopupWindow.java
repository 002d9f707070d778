// Stand-in for the popup library's base popup class (io.github.razerdp BasePopup, not served): the type only, as
// unnamed/PopupPositionCallback bounds its type parameter with it; no code calls a member of it.
package razerdp.basepopup;

public abstract class BasePopupWindow {
}
