/*
 * Creates a ViewBinding from the generic type argument declared along a host class's superclass
 * chain. It uses reflection to call the binding class's static inflate method. Activities and
 * fragments each supply the inflate signature that fits them.
 */
package app.phone2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

// 沿父类查找第一个泛型参数作为 ViewBinding 类,交给 block 创建实例
fun <VB : ViewBinding> withGenericBindingClass(o : Any, block: (Class<VB>)-> VB) : VB {
    var type = o::class.java.genericSuperclass
    var tempClz : Class<*>? = o::class.java.superclass
    while(tempClz != null) {
        if (type is ParameterizedType) {
            try {
                @Suppress("UNCHECKED_CAST")
                return block(type.actualTypeArguments[0] as Class<VB>)
            } catch (e : NoSuchMethodException) {
            } catch (e : ClassCastException) {
            }catch (e : InvocationTargetException) {
                throw e.targetException
            }
        }
        type = tempClz.genericSuperclass
        tempClz = tempClz.superclass
    }
    // Reached when no ancestor yields a usable first type argument.
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> AppCompatActivity.inflateBindingWithGeneric(inflater: LayoutInflater?) = withGenericBindingClass<VB>(this) { clazz ->
    clazz.getMethod("inflate", LayoutInflater::class.java).invoke(
        null,
        inflater
    ) as VB
}

/**
 * Passes false for attaching, so the container only supplies layout params.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.inflateBindingWithGeneric(layoutInflater: LayoutInflater, group: ViewGroup?) = withGenericBindingClass<VB>(this) {clazz ->
    clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, layoutInflater, group, false) as VB
}
