/*
 * Lists data export options and, when one is tapped, exports that data as CSV, writes it to the
 * app's private files directory and opens a share chooser for it. A tap on a row calls
 * optionSelected, which shows the spinner and asks the view model to export. The view model's
 * callback hides the spinner, then calls saveCsvToFile and shareFile in that order. shareFile
 * hands the file out through a FileProvider content URI. Rows come from viewModel.options: headers
 * use header layouts, and options use a checkbox row with the checkbox hidden, so the whole row
 * acts as a button.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.settings.DataExportOption
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.DataExportViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder

import java.io.File
import java.io.FileOutputStream

import kotlin.math.max

class DataExportActivity : AppCompatActivity() {
    // Properties
    val viewModel = DataExportViewModel()
    /**
     * Set in onCreate; optionSelected shows and hides it around each export.
     */
    lateinit var progressSpinner: ProgressBar

    val adapter = ViewAdapter()
    val fileCoordinator = LocalFileCoordinator()


    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_data_export)
        // The window draws behind the system bars, so the list's bottom padding is raised below to
        // clear the navigation bar.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        progressSpinner = findViewById(R.id.progress_spinner)
        findViewById<TextView>(R.id.nav_bar_text_view).setTypeface(Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf"))

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Update navbar padding
        val navBarHeight = max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, navBarHeight)

        // No reload is done here; the adapter reads viewModel.options as soon as it is attached.
        adapter.notifyDataSetChanged()
    }


    // Methods
    private fun optionSelected(option: DataExportOption) {
        // Show loading indicator
        progressSpinner.visibility = View.VISIBLE

        // The callback receives the CSV text. The spinner is hidden before the file is written and
        // shared.
        viewModel.exportDataType(option) {
            progressSpinner.visibility = View.INVISIBLE
            // The file name comes from the option, so exporting the same option again overwrites
            // the earlier file.
            val file = saveCsvToFile(it, option.filename)
            shareFile(file, file.path)
        }
    }

    private fun saveCsvToFile(csvData: String, filename: String): File {
        val outputDir = filesDir.absolutePath
        // filesDir is private to the app, which is why shareFile must pass it through a
        // FileProvider rather than as a plain file path.
        val file = File(outputDir, filename)

        // use closes the stream even if the write throws; Kotlin's toByteArray encodes the text as
        // UTF-8.
        FileOutputStream(file).use { fos ->
            fos.write(csvData.toByteArray())
        }

        return file
    }

    private fun shareFile(file: File, filename: String) {
        // When the file does not exist, nothing is shown and no chooser opens.
        if (file.exists()) {
            // The authority must match a FileProvider declared for the app, and the file's
            // directory must be among its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            val fileUri = FileProvider.getUriForFile(this, "com.valnonix.benjaminwordsworth.area_x.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND)
            // Lets the receiving app read the content URI without being given access to the files
            // directory.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "text/csv"
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Area X Data Export")
            intent.putExtra(Intent.EXTRA_TEXT, "Data Export")
            startActivity(Intent.createChooser(intent, "Share File"))
        }
    }

    // Adapter
    inner class ViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        // Lifecycle
        override fun getItemCount(): Int {
            return viewModel.options.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemData = viewModel.options[position]
            val option = itemData.option
            // A CheckboxViewHolder whose item has a null option is left unbound.
            if (holder is CheckboxViewHolder && option != null) {
                holder.titleTextView.text = option.title
                // The checkbox is hidden, so a tap anywhere on the row starts the export for that
                // option.
                holder.checkBox.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    optionSelected(option)
                }
            } else if (holder is HeaderViewHolder) {
                holder.titleTextView.text = itemData.header
            }
        }

        // ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    HeaderViewHolder(parent.inflate(R.layout.recycler_item_header, false))
                }
                1 -> {
                    HeaderViewHolder(parent.inflate(R.layout.recycler_item_header_large, false))
                }
                else -> {
                    CheckboxViewHolder(parent.inflate(R.layout.recycler_item_checkbox, false))
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            val itemData = viewModel.options[position]
            // A header at position 0 uses the small header layout; later headers use the large
            // one, and items with no header are option rows. Options [header, opt, opt, header,
            // opt] give 0, 2, 2, 1, 2.
            return if (itemData.header != null) {
                if (position == 0) {
                    0
                } else {
                    1
                }
            } else {
                2
            }
        }
    }
}
