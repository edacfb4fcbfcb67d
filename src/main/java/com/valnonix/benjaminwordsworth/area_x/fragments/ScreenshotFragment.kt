/*
 * Displays one bitmap handed over at creation: newInstance stores it in the arguments bundle,
 * onCreate reads it back into screenshot, and onCreateView puts it into the layout's image view.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R
import kotlin.jvm.JvmStatic

class ScreenshotFragment: Fragment() {

    private  var screenshot: Bitmap? = null
    private lateinit var imageView: ImageView

    companion object {

        @JvmStatic
        fun newInstance(image: Bitmap): ScreenshotFragment {

            val fragment = ScreenshotFragment()

            val args = Bundle()
            // Passing the image through arguments rather than a field lets it survive the system
            // recreating the fragment, because arguments are restored along with it.
            args.putParcelable(ARG_IMAGE, image)

            fragment.arguments = args
            return fragment
        }

        const val ARG_IMAGE = "image"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            screenshot = it.getParcelable(ARG_IMAGE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_screenshot, container, false)

        imageView = view.findViewById(R.id.image_view)

        // If no image was passed, the image view keeps whatever the layout gives it.
        screenshot?.let {

            imageView.setImageBitmap(it)
        }

        return view
    }
}
