/*
 * Lays out a list of game videos as full-width thumbnails inside a scrolling RelativeLayout, with
 * a centred play icon over each, and tells the section listener about scrolls and taps. The videos
 * arrive as a parcelable list in the arguments, written by newInstance and read back in onCreate.
 * Thumbnails are chained vertically by id with BELOW rules, while play icons are placed by an
 * accumulated top margin, so both stacks advance by the same step per video. Thumbnail bitmaps are
 * fetched asynchronously through ImageRetrieval and set when they arrive.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo

class GameVideosFragment : GameDetailsSectionFragment(), ImageRetrieval {
    /**
     * Read back from arguments in onCreate; when null, no thumbnails or icons are added.
     */
    var videos: List<GameVideo>? = null

    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            videos = it.getParcelableArrayList(ARG_VIDEOS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_game_videos, container, false)
        val scrollView = v.findViewById<ScrollView>(R.id.scroll_view)
        val scrollContent = v.findViewById<RelativeLayout>(R.id.scroll_content)
        val paddingView = v.findViewById<View>(R.id.padding_view)
        val onScroll = ViewTreeObserver.OnScrollChangedListener {
            listener?.scrollChanged(scrollView.scrollY, fragmentPosition)
        }
        scrollListener = onScroll
        scrollView.viewTreeObserver.addOnScrollChangedListener(onScroll)

        val display = LayoutUtility.screenSize(activity)
        val videoPadding = resources.getDimension(R.dimen.game_videos_fragment_item_top_padding).toInt()
        val videoWidth = display.widthPixels
        // The height is a fixed 0.52 of the width. On a 1080-pixel screen that is 561.6, which is
        // truncated to 561 for the layout.
        val videoHeight = videoWidth * 0.52

        val playImgHeight = resources.getDimension(R.dimen.youtube_icon_height)
        val playImgWidth = resources.getDimension(R.dimen.youtube_icon_width)

        // Centres the first icon vertically on the first thumbnail, offset by the padding view
        // above it. With a 561.6 thumbnail, a 100-pixel icon and a 40-pixel padding view, this
        // gives 230.8 + 40 = 270.8.
        var playImgMarginTop = ((videoHeight.toFloat() - playImgHeight) * 0.5F) + paddingView.layoutParams.height
        videos?.let {
            for ( (index, video) in it.withIndex()) {
                // Add thumbnail
                val imgView = ImageView(context)
                imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Ids start at 1, so each thumbnail after the first can be placed BELOW the id one
                // lower.
                imgView.id = index + 1
                val layoutParams = RelativeLayout.LayoutParams(videoWidth, videoHeight.toInt())
                layoutParams.setMargins(videoPadding, 0, videoPadding, videoPadding)
                if (index == 0) layoutParams.addRule(RelativeLayout.BELOW, R.id.padding_view)
                else layoutParams.addRule(RelativeLayout.BELOW, imgView.id - 1)
                scrollContent.addView(imgView, layoutParams)
                imgView.setOnClickListener {
                    // Reports the thumbnail's top minus the current scroll offset, giving the
                    // listener where the tapped item sits within the visible area.
                    val y = imgView.top - scrollView.scrollY
                    listener?.playVideo(video, y)
                }

                // Get thumbnail image
                retrieveGameImage("", "https://img.youtube.com/vi/" + video.url + "/0.jpg", 1) { img ->
                    run {
                        // A failed retrieval leaves the thumbnail blank.
                        if (img != null) {
                            imgView.setImageBitmap(img)
                        }
                    }
                }

                // Add play icon
                val playIconParams = RelativeLayout.LayoutParams(playImgWidth.toInt(), playImgHeight.toInt())
                playIconParams.setMargins(0, playImgMarginTop.toInt(), 0, 0)
                // With no vertical rule, the icon is measured from the top of the scroll content,
                // so only the margin decides its row.
                playIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

                val playIcon = ImageView(context)
                // The offset keeps icon ids apart from the thumbnail ids (index + 1) for any list
                // shorter than 999,999 videos.
                playIcon.id = index + 1000000
                playIcon.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, R.drawable.youtube))
                playIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE

                scrollContent.addView(playIcon, playIconParams)
                // Moves to the next row by one thumbnail height plus the bottom margin, matching
                // the step of the BELOW chain.
                playImgMarginTop += (videoPadding + videoHeight).toFloat()
            }
        }

        return v
    }

    override fun onDestroyView() {
        scrollListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_VIDEOS = "VideosKey"

        fun newInstance(videos: List<GameVideo>) : GameVideosFragment {
            val fragment = GameVideosFragment()
            val args = Bundle()
            // Copied into an ArrayList because putParcelableArrayList accepts only an ArrayList.
            args.putParcelableArrayList(ARG_VIDEOS, ArrayList(videos))
            fragment.arguments = args
            return fragment
        }
    }
}
