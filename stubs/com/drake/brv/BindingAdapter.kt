// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// a RecyclerView adapter whose rows are layouts chosen per model type, bound through ViewBinding.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.listener.ItemDifferCallback
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /**
     * Row layouts for models whose class is exactly the key (a KClass or a KType); the value gives
     * the layout for a model and its position. The layout id is also the row's view type.
     */
    val typePool: MutableMap<Any, Any.(position: Int) -> Int> = LinkedHashMap()

    /** Row layouts for models that are instances of the key (an interface or a supertype). */
    val interfacePool: MutableMap<Any, Any.(position: Int) -> Int> = LinkedHashMap()

    private var modelList: ArrayList<Any?>? = null
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private var createBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var checkedBlock: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var touchHelper: ItemTouchHelper? = null
    private var recyclerView: RecyclerView? = null

    /**
     * The rows' models. An ArrayList is kept as it is (the caller may change it and notify);
     * any other list is copied.
     */
    var models: List<Any?>?
        get() = modelList
        @JvmName("putModels")
        set(value) = setModels(value)

    /** The models as a list to change in place (created empty when there are none). */
    val mutable: ArrayList<Any?>
        get() = modelList ?: ArrayList<Any?>().also { modelList = it }

    val modelCount: Int
        get() = modelList?.size ?: 0

    /** Compares old and new models for setDifferModels; without it, models are compared with equals. */
    @set:JvmName("putItemDifferCallback")
    var itemDifferCallback: ItemDifferCallback? = null

    fun setModels(models: List<Any?>?) {
        replaceModels(models)
        notifyDataSetChanged()
    }

    internal fun replaceModels(models: List<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        modelList = when (models) {
            null -> null
            is ArrayList<*> -> models as ArrayList<Any?>
            else -> ArrayList(models)
        }
    }

    fun setItemDifferCallback(callback: ItemDifferCallback?) {
        itemDifferCallback = callback
    }

    /** Attaches [helper] (drag / swipe) to the RecyclerView this adapter is set on. */
    fun setItemTouchHelper(helper: ItemTouchHelper?) {
        touchHelper?.attachToRecyclerView(null)
        touchHelper = helper
        recyclerView?.let { helper?.attachToRecyclerView(it) }
    }

    /** Rows for models of type [M] use [layout]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) = addType<M> { layout }

    /** Rows for models of type [M] use the layout [block] returns for the model and its position. */
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        val layoutOf = block as Any.(Int) -> Int
        if (M::class.java.isInterface) interfacePool[typeOf<M>()] = layoutOf
        else typePool[typeOf<M>()] = layoutOf
    }

    /** Runs each time a row is bound to its model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    /** Runs once for each row view created, with its view type (the layout id). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        createBlock = block
    }

    /** Clicks on the views with these ids (in any row) run [block] with the id clicked. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (each in id) clickBlocks[each] = block
    }

    /** Clicks on the view with this id (in any row) run [block]. */
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickBlocks[this] = block
    }

    /** Keeps the listener for checked-state changes of rows. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        checkedBlock = block
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = modelList!![position] as M

    inline fun <reified M> getModelOrNull(position: Int): M? = models?.getOrNull(position) as? M

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = modelList!![position]
            ?: throw NullPointerException("BindingAdapter: the model at $position is null")
        typePool.entries.firstOrNull { classOf(it.key) == model.javaClass }
            ?.let { return it.value(model, position) }
        interfacePool.entries.firstOrNull { classOf(it.key)?.isInstance(model) == true }
            ?.let { return it.value(model, position) }
        throw NoSuchElementException("BindingAdapter: no addType for ${model.javaClass.name} (position $position)")
    }

    private fun classOf(key: Any): Class<*>? = when (key) {
        is KClass<*> -> key.javaObjectType
        is KType -> (key.classifier as? KClass<*>)?.javaObjectType
        else -> null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        for ((id, block) in clickBlocks) {
            val target = if (view.id == id) view else view.findViewById(id) ?: continue
            target.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        createBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(modelList!![position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        touchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val adapter: BindingAdapter = this@BindingAdapter

        /** The row's ViewBinding, made by getBinding / getBindingOrNull or set by the caller. */
        var viewBinding: ViewBinding? = null

        /** The model this row is bound to. */
        var _data: Any? = null
            internal set

        @get:JvmName("getModelValue")
        val model: Any?
            get() = _data

        /** Position of the model in the models list. */
        val modelPosition: Int
            get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The row's binding of class [B], made with B.bind(itemView) the first time. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val binding = try {
                B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
            if (viewBinding == null) viewBinding = binding
            return binding
        }

        /** As getBinding, or null when this row's layout does not fit [B]. */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = try {
            getBinding<B>()
        } catch (e: Exception) {
            null
        }

        internal fun bind(model: Any?) {
            _data = model
            bindBlock?.invoke(this)
        }
    }
}
