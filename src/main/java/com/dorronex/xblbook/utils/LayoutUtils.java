/*
 * Sizes views from the screen: setAspectHeight replaces a view's layout params with full-width
 * params whose height comes from the aspect ratio, and getScreenWidth reads the default display's
 * width in pixels, falling back to 1080 if the lookup throws.
 */
package com.dorronex.xblbook.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.XBLApplication;

public class LayoutUtils {

    public static void setAspectHeight(View view, int width, float aspectRatio, int layoutType) {
        // Float division then truncation, e.g. width 1080 at ratio 1.5 gives 720; a ratio of 0
        // gives Infinity, which the cast turns into Integer.MAX_VALUE.
        int height = (int)(width/aspectRatio);
        // 1 picks LinearLayout params, 2 RelativeLayout and any other value FrameLayout; the
        // choice should match the view's parent, which casts its children's params during layout.
        if(layoutType==1)
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        else if (layoutType==2)
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        else
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public static int getScreenWidth(){
        int width = 1080;
        try{
            WindowManager windowManager = (WindowManager) XBLApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
            width =windowManager.getDefaultDisplay().getWidth();
        }catch (Exception e){
            // 获取失败时使用默认宽度
        }
        return width;
    }
}
