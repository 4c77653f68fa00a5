package app.toast;

import android.widget.Toast;

import com.peldavex.ai.app.AppApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 修改包名，让系统显示 toast
 */
public class ToastServiceHook extends CustomToast {

    static {
        // Runs once per class load. Any failure is printed and leaves Toast's service untouched.
        try {
            Method getService = Toast.class.getDeclaredMethod("getService");
            getService.setAccessible(true);
            Object originalService = getService.invoke(null);
            // Skips wrapping when the service is already a ToastServiceProxy, so repeated loads
            // never stack proxies.
            if (originalService != null
                    && (!Proxy.isProxyClass(originalService.getClass())
                    || !(Proxy.getInvocationHandler(originalService) instanceof ToastServiceProxy))) {

                // Loads the interface through the service's own class loader so the proxy matches
                // the type the service implements.
                ClassLoader classLoader = originalService.getClass().getClassLoader();
                Object proxyService = Proxy.newProxyInstance(
                        classLoader,
                        new Class[]{Class.forName("android.app.INotificationManager", false, classLoader)
                        },
                        new ToastServiceProxy(originalService));

                // sService在Toast类的静态成员变量，直接用反射修改为代理对象
                Field sServiceFiled = Toast.class.getDeclaredField("sService");
                sServiceFiled.setAccessible(true);
                sServiceFiled.set(null, proxyService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ToastServiceHook(AppApplication context) {
        super(context);
    }
}
