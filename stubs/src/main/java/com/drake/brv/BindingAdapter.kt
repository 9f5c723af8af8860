// Stand-in for drake BRV (not served here): a RecyclerView adapter whose rows are layouts chosen by the
// model's type (addType), with view-binding/data-binding rows, onCreate/onBind/onClick callbacks,
// checked state and a toggle mode. Data-binding rows are bound through the data-binding runtime (a separate
// stand-in, looked up at run time so this adapter also serves plain view-binding rows).
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.BRV
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    /** Model type → layout chooser (classes matched exactly). */
    val typePool = LinkedHashMap<KType, Any?.(Int) -> Int>()

    /** Interface type → layout chooser (any model implementing it). */
    val interfacePool = LinkedHashMap<KType, Any?.(Int) -> Int>()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null
    private val clickListeners = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    // ---------------------------------------------------------------- types

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[typeOf<M>()] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[typeOf<M>()] = block as Any?.(Int) -> Int
    }

    // ---------------------------------------------------------------- callbacks

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Click on the views [id] of a row (throttled). */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block to true }
    }

    /** Click on the views [id] of a row (not throttled). */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block to false }
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block to true
    }

    fun @receiver:IdRes Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        longClickListeners[this] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    // ---------------------------------------------------------------- data

    var models: List<Any?>? = null
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList<*> -> value
                else -> ArrayList(value)
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** The models as a mutable list (empty and set when there were none). */
    @Suppress("UNCHECKED_CAST")
    private val mutable: ArrayList<Any?>
        get() {
            if (models == null) models = ArrayList()
            return models as ArrayList<Any?>
        }

    val modelCount: Int get() = models?.size ?: 0

    /** Appends [models] (at [index] when given). */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        if (index == -1 || index >= list.size) {
            val start = list.size
            list.addAll(models)
            notifyItemRangeInserted(start, models.size)
        } else {
            list.addAll(index, models)
            notifyItemRangeInserted(index, models.size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    // ---------------------------------------------------------------- checked / toggle

    private val checkedPosition = ArrayList<Int>()

    var singleMode = false
        set(value) {
            field = value
            if (value && checkedPosition.size > 1) checkedAll(false)
        }

    val checkedCount: Int get() = checkedPosition.size

    private fun isCheckedAll(): Boolean = itemCount > 0 && checkedPosition.size == itemCount

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked && singleMode) {
            ArrayList(checkedPosition).forEach { setChecked(it, false) }
        }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedAll(checked: Boolean = true) {
        if (checked) {
            if (singleMode) return
            for (i in 0 until itemCount) if (!checkedPosition.contains(i)) setChecked(i, true)
        } else {
            ArrayList(checkedPosition).forEach { setChecked(it, false) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPosition.sorted().map { getModel<Any?>(it) as M }

    var toggleMode = false
        private set

    fun toggle() = toggle(!toggleMode)

    fun toggle(toggleMode: Boolean) {
        if (toggleMode == this.toggleMode) return
        this.toggleMode = toggleMode
        val count = itemCount
        for (i in 0 until count) onToggle?.invoke(i, toggleMode, i == count - 1)
    }

    // ---------------------------------------------------------------- adapter

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type = model?.javaClass
        fun KType.javaClass() = (classifier as? KClass<*>)?.java
        val chooser = typePool.entries.firstOrNull { it.key.javaClass() == type }?.value
            ?: interfacePool.entries.firstOrNull { it.key.javaClass()?.isInstance(model) == true }?.value
            ?: throw IllegalStateException("No addType for ${type?.name} at $position")
        return chooser(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        holder.viewBinding = dataBindingOf(itemView)
        clickListeners.forEach { (id, listener) ->
            val view = itemView.findViewById<View>(id) ?: return@forEach
            var last = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (listener.second && now - last < BRV.clickThrottle) return@setOnClickListener
                last = now
                listener.first.invoke(holder, id)
            }
        }
        longClickListeners.forEach { (id, listener) ->
            val view = itemView.findViewById<View>(id) ?: return@forEach
            view.setOnLongClickListener {
                listener.invoke(holder, id)
                true
            }
        }
        // RecyclerView sets the holder's type only after this returns; onCreate reads itemViewType
        RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply { isAccessible = true }
            .setInt(holder, viewType)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    /** The data binding of a row laid out for data binding (null for a plain layout). */
    private fun dataBindingOf(itemView: View): ViewBinding? = try {
        Class.forName("androidx.databinding.DataBindingUtil")
            .getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding?
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: java.lang.reflect.InvocationTargetException) {
        null
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The row's binding (data binding when the layout has one; else made by getBinding). */
        var viewBinding: ViewBinding? = null

        internal var _data: Any? = null

        /** Position of the model among [models]. */
        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            _data = model
            val binding = viewBinding
            if (binding != null && BRV.modelId != -1 && isDataBinding(binding)) {
                binding.javaClass.getMethod("setVariable", Int::class.javaPrimitiveType, Any::class.java)
                    .invoke(binding, BRV.modelId, model)
                binding.javaClass.getMethod("executePendingBindings").invoke(binding)
            }
            onBind?.invoke(this)
        }

        private fun isDataBinding(binding: ViewBinding): Boolean {
            var type: Class<*>? = binding.javaClass
            while (type != null) {
                if (type.name == "androidx.databinding.ViewDataBinding") return true
                type = type.superclass
            }
            return false
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The row's binding of type [B] (made with B.bind(itemView) the first time). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val created = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = created
            return created
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!
    }
}
