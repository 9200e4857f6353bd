/*
 * Lets a dialog builder reach appcompat AlertDialog internals. DialogBuilder is an AlertDialog
 * whose controller and theme lookup are reached by reflection, and DialogController reads and
 * writes the controller's fields by name through Reflect. The extensions read AlertParams' fields
 * under plain names, and SimpleListAdapter and ItemClickListener back a list dialog. Every
 * DialogController access looks its field up again, so a name the controller lacks throws
 * NoSuchFieldException at that access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package j

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertController
import androidx.appcompat.app.AlertDialog
import internals.Reflect

/**
 * appcompat's AlertDialog as its compiled Builder.create() copy builds it. The dialog's AlertController and the
 * theme lookup are package-private in the served appcompat, so they are reached by name.
 */
class DialogBuilder(context: Context, theme: Int) : AlertDialog(context, theme) {
    /**
     * A new wrapper is made on each read, over AlertDialog's mAlert field, which Reflect finds by
     * walking up from this subclass. The !! throws if that field is null.
     */
    val controller: DialogController get() = DialogController(Reflect.get(this, "mAlert")!!)

    companion object {
        @JvmStatic
        fun resolveDialogTheme(context: Context, resId: Int): Int {
            // The method is looked up on AlertDialog rather than this class because
            // getDeclaredMethod does not search superclasses. javaPrimitiveType matches the int
            // parameter, and invoke takes null as its receiver because the method is static.
            val method = AlertDialog::class.java.getDeclaredMethod("resolveDialogTheme", Context::class.java, Int::class.javaPrimitiveType)
            method.isAccessible = true
            // invoke returns the int result boxed, and the cast unboxes it.
            return method.invoke(null, context, resId) as Int
        }
    }
}

/** appcompat's AlertController: the fields Builder.create() writes, by their names in the served jar. */
class DialogController(@JvmField val alert: Any) {
    /**
     * Each accessor reads or writes the named controller field on every call; nothing is cached in
     * this wrapper.
     */
    var customTitleView: View?
        get() = Reflect.get(alert, "mCustomTitleView") as View?
        set(value) = Reflect.set(alert, "mCustomTitleView", value)
    var title: CharSequence?
        get() = Reflect.get(alert, "mTitle") as CharSequence?
        set(value) = Reflect.set(alert, "mTitle", value)
    val titleView: TextView? get() = Reflect.get(alert, "mTitleView") as TextView?
    var icon: android.graphics.drawable.Drawable?
        get() = Reflect.get(alert, "mIcon") as android.graphics.drawable.Drawable?
        set(value) = Reflect.set(alert, "mIcon", value)
    /**
     * This is a non-null cast, so it throws while mIconView is still null.
     */
    val iconView: ImageView get() = Reflect.get(alert, "mIconView") as ImageView
    val listLayout: Int get() = Reflect.get(alert, "mListLayout") as Int
    val singleChoiceItemLayout: Int get() = Reflect.get(alert, "mSingleChoiceItemLayout") as Int
    val listItemLayout: Int get() = Reflect.get(alert, "mListItemLayout") as Int
    var adapter: ListAdapter?
        get() = Reflect.get(alert, "mAdapter") as ListAdapter?
        set(value) = Reflect.set(alert, "mAdapter", value)
    var checkedItem: Int
        get() = Reflect.get(alert, "mCheckedItem") as Int
        set(value) = Reflect.set(alert, "mCheckedItem", value)
    var listView: ListView?
        get() = Reflect.get(alert, "mListView") as ListView?
        set(value) = Reflect.set(alert, "mListView", value)
    /**
     * This is the DialogInterface that ItemClickListener hands to the click listener and then
     * dismisses.
     */
    val dialog: android.content.DialogInterface get() = Reflect.get(alert, "mDialog") as android.content.DialogInterface
}

/** appcompat's AlertController.AlertParams; the properties are its public m-fields. */
typealias DialogParams = AlertController.AlertParams

/**
 * Each getter fetches the field at call time, so later changes to the params are seen.
 */
val AlertController.AlertParams.context: Context get() = mContext
val AlertController.AlertParams.inflater: android.view.LayoutInflater get() = mInflater
val AlertController.AlertParams.customTitleView: View? get() = mCustomTitleView
val AlertController.AlertParams.title: CharSequence? get() = mTitle
val AlertController.AlertParams.icon: android.graphics.drawable.Drawable? get() = mIcon
val AlertController.AlertParams.adapter: ListAdapter? get() = mAdapter
val AlertController.AlertParams.isSingleChoice: Boolean get() = mIsSingleChoice
val AlertController.AlertParams.checkedItem: Int get() = mCheckedItem
val AlertController.AlertParams.onClickListener: android.content.DialogInterface.OnClickListener? get() = mOnClickListener
val AlertController.AlertParams.onKeyListener: android.content.DialogInterface.OnKeyListener? get() = mOnKeyListener

/** The list adapter AlertParams builds over its items (appcompat's CheckedItemAdapter is private). */
class SimpleListAdapter(context: Context, resource: Int, textViewId: Int, items: Array<CharSequence>?) :
    ArrayAdapter<CharSequence>(context, resource, textViewId, items ?: emptyArray()) {
    /**
     * Each item's id is its position (see getItemId), and ids are reported as stable. A null items
     * array gives an empty list.
     */
    override fun hasStableIds(): Boolean = true

    override fun getItemId(position: Int): Long = position.toLong()
}

/** AlertParams' list item listener: reports the click, then dismisses unless the list is single-choice. */
class ItemClickListener(private val params: AlertController.AlertParams, private val controller: DialogController) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The listener receives the dialog and the clicked position, and id is not passed on. With
        // no listener set, the click still reaches the dismiss step below.
        params.mOnClickListener?.onClick(controller.dialog, position)
        // A single-choice list stays open after a click; any other list dismisses the dialog once
        // the click is reported.
        if (!params.mIsSingleChoice) controller.dialog.dismiss()
    }
}
