/*
 * Stand-in for the popup library's base (pop.hl.com.poplibrary), which no registry here serves: a
 * PopupWindow shown below an anchor view.
 */
package pop.hl.com.poplibrary.base;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class BasePop {

    public static class Builder {

        protected final Context context;
        protected View anchor;
        protected int height;
        protected PopupWindow popupWindow;

        public Builder(Context context) {
            this.context = context;
        }

        protected void showBelow(View content) {
            popupWindow = new PopupWindow(content, Math.max(anchor.getWidth(), 300), height, true);
            popupWindow.showAsDropDown(anchor);
        }

        public void dissmiss() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }
}
