/*
 * Tries to obtain the platform window extensions and returns null whenever they cannot be used. It
 * first checks that the provider class loads through the given class loader. It then passes a
 * message and a kind-0 SwitchCallable, which inspects getWindowExtensions by reflection, to
 * t3.b.H. The provider is called only when t3.b.H returns true.
 */
package app.compose.dispatch

import androidx.window.extensions.WindowExtensions
import androidx.window.extensions.WindowExtensionsProvider

class WindowExtensionsLoader constructor(@JvmField val classLoader : ClassLoader?){
    /**
     * Any Exception, including one from the provider call, gives null. Errors other than
     * NoClassDefFoundError during loading are not caught.
     */
    fun loadWindowExtensions() : WindowExtensions? {
        return try{
            var extensionsAvailable = true
            try {
                // A null class loader throws NullPointerException here, and the outer catch turns
                // that into a null result.
                classLoader!!.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            }catch (ignore : ClassNotFoundException){
                extensionsAvailable = false
            }catch (error : NoClassDefFoundError){
                extensionsAvailable = false
            }

            extensionsAvailable = if (!extensionsAvailable){
                false
            }else{
                var providerLoaded = true
                try {
                    classLoader!!.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                }catch (ignore : ClassNotFoundException){
                    providerLoaded = false
                }catch (error : NoClassDefFoundError){
                    providerLoaded = false
                }
                providerLoaded && t3.b.H("WindowExtensionsProvider#getWindowExtensions is not valid",
                        SwitchCallable(this, 0))
            }

            if (extensionsAvailable){
                WindowExtensionsProvider.getWindowExtensions()
            }else{
                null
            }
        }catch (error : Exception){
            null
        }
    }
}
