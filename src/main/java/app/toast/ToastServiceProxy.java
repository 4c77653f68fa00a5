package app.toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ToastServiceProxy implements InvocationHandler {

    public final Object target;

    public ToastServiceProxy(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // For these three methods only, a leading String argument is replaced with "android" in
        // the caller's args array. Every other call passes through unchanged.
        switch (method.getName()) {
            case "enqueueToast":
            case "enqueueToastEx":
            case "cancelToast": {
                if (args != null && args.length > 0 &&
                        args[0] instanceof String) {
                    args[0] = "android";
                }
            }
            break;
        }

        // Proxies method calls through to the original
        return method.invoke(target, args);
    }
}
