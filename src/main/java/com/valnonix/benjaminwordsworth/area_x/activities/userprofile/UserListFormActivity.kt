/*
 * Lets the user create or edit a list. An optional UserList is read from the launching intent and
 * wrapped in an EditListViewModel, and option sections are built that write their selections back
 * into the view model's list data. Typing in the name and description fields updates the list data
 * as the user types. The icon is chosen in a sliding IconSelectFragment, which reports back
 * through onIconSelected. Saving requires a login and blocks touches while the view model saves;
 * it then goes back (edit) or finishes with the new list id as the result (create).
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.AreaXLoginActivity
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.extensions.animateOutFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectType
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.UserListOptionData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.EditListViewModel
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.ProfileItemView
import com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews.ListFormOptionSelector
import com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews.ListFormOptionsView

import kotlin.math.max

class UserListFormActivity : AppCompatActivity(), ListFormOptionSelector, IconSelectFragment.OnIconSelectListener {

    companion object {
        /**
         * The same tag is used to add the icon fragment, to find it in onBackPressed and to
         * animate it out, so all three must stay in step.
         */
        val ICON_FRAG_TAG = "iconselectfrag"
    }

    /**
     * These tags let itemSelected tell which options view reported a change, and let the reload
     * methods find that view again in optionViews.
     */
    private val ratingTypeTag = "ratingTypeTag"
    private val displayTypeTag = "displayTypeTag"
    private val orderTypeTag = "orderTypeTag"
    private val rankedTag = "rankedTag"

    lateinit var mainLayout: ConstraintLayout
    lateinit var titleTextView: TextView
    lateinit var listNameEditText: EditText
    lateinit var listDescriptionEditText: EditText
    lateinit var listNameLayout: LinearLayout
    lateinit var displayViewRelativeLayout: RelativeLayout
    lateinit var displayView: ProfileItemView
    lateinit var optionsLayout: LinearLayout
    lateinit var loadingSpinner: ProgressBar
    lateinit var viewModel: EditListViewModel

    /**
     * Filled by addOptions in the order sections are created; the reload methods search it by tag.
     */
    var optionViews = mutableListOf<ListFormOptionsView>()
    /**
     * Only ever 0 or 1, flipped by each read of currentColor.
     */
    var currentColorIndex = 0

    // Alternates between the two section background colours on each read
    private val currentColor
        get(): Int {
            // Each read flips the index, so consecutive sections alternate colours. With all
            // sections shown: name gets mainBackground, rating the section colour, display
            // mainBackground, order the section colour, ranked mainBackground. If the rating
            // section is hidden, display takes the section colour instead.
            if (currentColorIndex == 0) {
                currentColorIndex = 1
                return ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.mainBackground,this, R.color.black))
            }
            else {
                currentColorIndex = 0
                return ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.listFormSectionBackgroundColor,this, R.color.black_default))
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_user_list_form)

        // Lets content draw under the system bars; the bottom padding set at the end of onCreate
        // compensates for the navigation bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        //retrieve values passed in
        var userlist: UserList? = null
        // If there are no extras, or the extra is not a UserList, userlist stays null and the view
        // model is built with null.
        intent.extras?.apply {
            if(containsKey("EXTRA_LIST_KEY")) {
                getParcelable<Parcelable>("EXTRA_LIST_KEY")?.apply {
                    if(this is UserList){
                        userlist = this
                    }
                }
            }
        }

        // Must exist before the preview binding and the section builders below, which all read
        // viewModel.list.
        viewModel = EditListViewModel(userlist)

        listNameEditText = findViewById(R.id.list_name_edit_text)
        listDescriptionEditText = findViewById(R.id.list_description_edit_text)
        listNameLayout = findViewById(R.id.list_name_layout)
        mainLayout = findViewById(R.id.main_content_layout)
        titleTextView = findViewById(R.id.title_text_view)
        displayViewRelativeLayout = findViewById(R.id.display_view_layout)
        optionsLayout = findViewById(R.id.options_layout)
        loadingSpinner = findViewById(R.id.progress_spinner)
        displayView = findViewById(R.id.profile_item)
        // The preview item draws from the view model directly, so later list changes can be shown
        // by refreshing its views.
        displayView.binding.presenter = viewModel

        val listNameTitleView = findViewById<TextView>(R.id.list_name_title)
        val addIconTextView = findViewById<TextView>(R.id.add_icon_text_view)

        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        listNameTitleView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        addIconTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        // The first read of currentColor on a new instance, so the name section gets
        // mainBackground.
        listNameLayout.setBackgroundColor(currentColor)

        // The current value is passed as a one-element list to the options builder, together with
        // the section tag that itemSelected later dispatches on.
        if(viewModel.getDisplayRatingOptions()) {
            var options = ListLayoutType.options(listOf(viewModel.list.data.layout.value))
            val title = getString(R.string.list_form_rating_type)
            addOptions(options, title, currentColor, ratingTypeTag)
        }

        if(viewModel.getDisplayLayoutOptions()) {
            var options = ListDisplayType.options(listOf(viewModel.list.display.value))
            var title = getString(R.string.list_form_display_type)
            addOptions(options, title, currentColor, displayTypeTag)

            options = ListOrderType.options(listOf(viewModel.list.orderType.value))
            title = getString(R.string.list_form_order_type)
            addOptions(options, title, currentColor, orderTypeTag)

            // Ranked is a single option with value 1, and its selected state comes from
            // list.ranked; itemSelected uses the selected flag, not the value, for this tag.
            options = listOf(UserListOptionData(getString(R.string.ranked), 1, viewModel.list.ranked))
            title = getString(R.string.list_form_ranked)
            addOptions(options, title, currentColor, rankedTag)
        }

        findViewById<LinearLayout>(R.id.icon_layout).setOnClickListener {
            selectIcon()
        }

        findViewById<Button>(R.id.save_button).setOnClickListener {
            saveSelections()
        }

        listNameEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every keystroke and copies the whole field text into the list data, then
            // refreshes the preview title from the list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.list.data.name = listNameEditText.text.toString()
                displayView.titleTextView.text = viewModel.list.name
            }
        })

        listDescriptionEditText.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.list.data.description = listDescriptionEditText.text.toString()
            }
        })

        // Raises the bottom padding to at least the navigation bar height. For example, a padding
        // of 16 px with a 48 px bar becomes 48 px, while 60 px stays 60 px.
        val newPaddingBottom = max(mainLayout.paddingBottom, LayoutUtility.getNavBarHeight(this))
        mainLayout.setPadding(mainLayout.paddingLeft, mainLayout.paddingTop, mainLayout.paddingRight, newPaddingBottom)
    }

    override fun onResume() {
        super.onResume()

        // reloadView calls setText on both fields, which fires the text watchers and writes the
        // same text back into the list data.
        reloadView()
    }

    /**
     * If the icon picker is showing, back slides it out instead of leaving the activity.
     */
    override fun onBackPressed() {

        val iconFragmentFragment = supportFragmentManager.findFragmentByTag(ICON_FRAG_TAG)

        if(iconFragmentFragment != null)
            animateOutFragementWithTag(ICON_FRAG_TAG, R.id.icon_fragment_layout)
        else super.onBackPressed()

    }

    private fun selectIcon() {

       // The current icon's ordinal is passed to the fragment. The transaction is added to the
       // back stack with slide animations.
       val fragment = IconSelectFragment.newInstance(viewModel.list.data.iconType.ordinal, IconSelectType.LIST, false)

        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            .replace(R.id.icon_fragment_layout, fragment, ICON_FRAG_TAG).addToBackStack(null).commit()
    }

    private fun saveSelections() {

        // When not logged in, nothing is saved and the view stays enabled; the dialog only offers
        // to open the login activity.
        if(!viewModel.userCoordinator.isLoggedIn) {
            val alertDialog = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                .setTitle(getString(R.string.edit_list_save_failed))
                .setMessage(R.string.edit_list_validation_not_logged_in)
            alertDialog.setNegativeButton(getString(R.string.cancel), null)
            alertDialog.setPositiveButton(getString(R.string.log_in)) {_,_, ->
                val i = Intent(this, AreaXLoginActivity::class.java)
                startActivity(i)
            }
            alertDialog.show()
            return
        }

        // Shows the spinner and blocks touches before the save starts; the callback re-enables the
        // view for both success and failure.
        enableView(false)

        // Copies the name once more so the saved data matches the field even if the watcher missed
        // an update.
        viewModel.list.data.name = listNameEditText.text.toString()

        // The callback receives either the saved list or an error message; a null list is treated
        // as a failure.
        viewModel.save{ userList, errorMessage ->
            userList?.apply {
                if(viewModel.isEdit) {
                    Toast.makeText(this@UserListFormActivity, getString(R.string.edit_list_success_saved), Toast.LENGTH_LONG).show()
                    // With no icon fragment present, this takes the normal back path and closes
                    // the activity.
                    onBackPressed()
                }
                else {
                    Toast.makeText(this@UserListFormActivity, getString(R.string.edit_list_success_created), Toast.LENGTH_LONG).show()
                    val data = Intent()
                    // The new id is returned both as the result intent's data URI and as the
                    // "listId" extra, so the caller can read either.
                    data.data = Uri.parse(userList.id)
                    data.putExtra("listId", userList.id)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
            if(userList == null) {
                val alertDialog = AlertDialog.Builder(this@UserListFormActivity, ThemeHelper.currentAlertTheme)
                    .setTitle(getString(R.string.edit_list_save_failed))
                    .setMessage(errorMessage)
                alertDialog.setNegativeButton(getString(R.string.alert_ok), null)
                alertDialog.show()
            }
            // Also runs after finish() or onBackPressed() on success.
            enableView(true)
        }
    }

    override fun itemSelected(value: Int, selected: Boolean, tag: String) {

        // Only a changed value is written to the list data, and then that section's selection is
        // rebuilt from the stored value.
        if(tag == ratingTypeTag) {
            val listType = ListLayoutType.layout(value)

            if(listType != viewModel.list.data.layout)
                viewModel.list.data.layout = listType

            reloadRatingsSelection()
        }
        else if(tag == displayTypeTag) {
            val listDisplay = ListDisplayType.type(value)

            // An unrecognised value leaves displayType unchanged, but the selection is still
            // reset, so the section shows the stored value again.
            if(listDisplay != null) {
                if (listDisplay != viewModel.list.data.displayType)
                    viewModel.list.data.displayType = listDisplay
            }

            reloadDisplayTypeSelection()
        }
        else if(tag == orderTypeTag) {
            val listOrder = ListOrderType.type(value)

            if(listOrder != viewModel.list.data.orderType)
                viewModel.list.data.orderType = listOrder

            reloadOrderTypeSelection()
        }
        else if(tag == rankedTag) {
            // Ranked has no reload step; the options view keeps its own toggle state.
            if(selected != viewModel.list.data.ranked)
                viewModel.list.data.ranked = selected
        }
    }

    override fun onIconSelected(icon: Int) {
        val iconType: ListIconType = ListIconType.icon(icon)

        // ListIconType.none is ignored, so the picker stays open and the list keeps its icon.
        if(iconType != ListIconType.none) {
            viewModel.list.data.iconType = iconType
            // Refreshes the preview icon and tint before the picker slides out; this also resets
            // both text fields from the list.
            reloadView()
            animateOutFragementWithTag(ICON_FRAG_TAG, R.id.icon_fragment_layout)
        }
    }

    private fun reloadView() {
        // Custom lists get a fixed title that depends on edit versus create; any other list shows
        // its own name.
        titleTextView.text = if(viewModel.list.isCustom && viewModel.isEdit)
                                getString(R.string.list_form_custom_title)
                            else if(viewModel.list.isCustom && !viewModel.isEdit)
                                getString(R.string.new_list_title)
                            else viewModel.list.name

        listNameEditText.setText(viewModel.list.name)
        listDescriptionEditText.setText(viewModel.list.description)

        val iconResource = viewModel.list.iconResource()

        // A null resource leaves the previous image in place.
        if(iconResource != null)
            displayView.iconImageView.setImageResource(iconResource)

        val tintColor = viewModel.list.iconType.tintColor()

        // The tint is applied only to custom lists with a tint colour. Otherwise the filter is
        // cleared so an earlier tint does not stay after the icon changes.
        if(viewModel.list.isCustom && tintColor != null)
            displayView.iconImageView.setColorFilter(ContextCompat.getColor(this, tintColor))
        else displayView.iconImageView.colorFilter = null
    }

    private fun reloadRatingsSelection() {
        // If the section was never added because its options were hidden, there is nothing to
        // reset.
        optionViews.firstOrNull { it.optionsTag == ratingTypeTag }?.apply {
            var options = ListLayoutType.options(listOf(viewModel.list.data.layout.value))
            resetSelections(options, this@UserListFormActivity)
        }
    }

    private fun reloadDisplayTypeSelection() {
        optionViews.firstOrNull { it.optionsTag == displayTypeTag }?.apply {
            var options = ListDisplayType.options(listOf(viewModel.list.display.value))
            resetSelections(options, this@UserListFormActivity)
        }
    }

    private fun reloadOrderTypeSelection() {
        optionViews.firstOrNull { it.optionsTag == orderTypeTag }?.apply {
            var options = ListOrderType.options(listOf(viewModel.list.orderType.value))
            resetSelections(options, this@UserListFormActivity)
        }
    }

    private fun addOptions(options: List<UserListOptionData>, title: String, backgroundColor: Int, tag: String) {
        val listFormOptionsView = ListFormOptionsView(this, tag)
        // Every section has a fixed height of 120 dp, converted to pixels. The activity is passed
        // as the selector so its itemSelected receives the choices.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtility.dpToPixels(120))

        optionsLayout.addView(listFormOptionsView, layoutParams)

        listFormOptionsView.titleTextView.text = title
        listFormOptionsView.setOptions(options, this)
        listFormOptionsView.setBackgroundColor(backgroundColor)

        optionViews.add(listFormOptionsView)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches during the save. INVISIBLE hides
     * the spinner but keeps its layout space.
     */
    private fun enableView(enableView: Boolean) {
        if(enableView) {
            loadingSpinner.visibility = View.INVISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        else {
            loadingSpinner.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
