package com.ec.ke.shen;

import java.lang.reflect.Method;

/**
 * A utility class to click views in a game view manager using reflection.
 */
public class GameViewClicker {

    /**
     * Click a view using reflection on the GameViewMgr class.
     * @param viewId The ID of the view to click.
     */
    public static void clickView(int viewId)
    {
        // The class is looked up by name at runtime, so the app compiles without it.
        // ClassNotFoundException is caught below when it is absent.
        try {
            Class<?> clazz = Class.forName("com.view.lisa.GameViewMgr");
            if  (null == clazz){
                return;
            }

            Method method = clazz.getMethod("clickView", int.class);
            if (method != null){
                // Passing the Class object as the receiver only works when clickView is static.
                // For an instance method, invoke throws, and the exception is caught below.
                method.invoke(clazz, viewId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
