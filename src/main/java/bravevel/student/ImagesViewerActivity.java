/*
 * Shows a full-screen, swipeable gallery of images whose addresses arrive in the launching intent,
 * opening at a chosen position. onCreate hides the title and status bar and sets the layout.
 * initializeViews then reads the "Images" list and "Start_Position" from the extras and hands the
 * list to an inner PagerAdapter. The adapter inflates one zoomable PhotoView page per position and
 * starts a Glide load, hiding that page's spinner once the drawable is ready. Last, a vertical
 * slider with transparent colors is attached to the activity.
 */
package bravevel.student;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.komi.slider.ISlider;
import com.komi.slider.SliderConfig;
import com.komi.slider.SliderUtils;
import com.komi.slider.position.SliderPosition;

import bravevel.student.widget.ExtendedViewPager;

import java.util.ArrayList;

public class ImagesViewerActivity extends AppCompatActivity {

    /**
     * Pager holding one page per image address; it is looked up and given its adapter in
     * initializeViews.
     */
    ExtendedViewPager viewpagerimageEnhance;
    /**
     * Overwritten in initializeViews by the list read from the intent's "Images" extra.
     */
    ArrayList<String> images = new ArrayList<>();
    int Start_Position;
    SliderConfig mConfig;
    ISlider iSlider;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_images_viewer);

        // initializeViews looks the pager up by id, so it needs the layout set just above.
        initializeViews();
        setListener();
        mConfig = new SliderConfig.Builder()
                .primaryColor(ContextCompat.getColor(this, R.color.transparent))
                .secondaryColor(Color.TRANSPARENT)
                .position(SliderPosition.VERTICAL)
                .velocityThreshold(2400)
                .distanceThreshold(.25f)
                .edge(true)
                .build();

        iSlider = SliderUtils.attachActivity(this, mConfig);
    }

    /**
     * Requires extras on the launching intent. getInt yields 0 when Start_Position is absent, so
     * the pager then opens on the first image.
     */
    public void initializeViews() {
        viewpagerimageEnhance = findViewById(R.id.viewpagerimageEnhance);
        Bundle bundle = getIntent().getExtras();
        // Unchecked cast: the "Images" extra must be an ArrayList of strings. A null value leaves
        // the adapter with zero pages through getCount.
        images = (ArrayList<String>) bundle.get("Images");
        Start_Position = bundle.getInt("Start_Position");
        viewpagerimageEnhance.setAdapter(new TouchImageAdapter(this, images));
        // Set after the adapter, so the position refers to the adapter's pages.
        viewpagerimageEnhance.setCurrentItem(Start_Position);
    }

    public void setListener() {
    }

    /**
     * ViewPager calls instantiateItem and destroyItem as pages enter and leave its kept range.
     * isViewFromObject matches each returned view to its page.
     */
    class TouchImageAdapter extends PagerAdapter {
        ArrayList<String> images;
        LayoutInflater inflater;
        AppCompatActivity activity;
        View convertView;

        public TouchImageAdapter(AppCompatActivity activity, ArrayList<String> images) {
            this.activity = activity;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A fresh holder is made for every page and is not stored on the view, so no later
            // call reuses it.
            ViewHolder holder = new ViewHolder();
            // The inflater is fetched from the container's context on first use and reused after
            // that.
            if (inflater == null)
                inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // convertView is overwritten on every call; the returned view, not this field, is what
            // ViewPager keeps as the page key.
            convertView = inflater.inflate(R.layout.item_image_viewer, container, false);

            holder.imgview = (PhotoView) convertView.findViewById(R.id.imageEnhance);
            holder.prgrsbar_individualimageview = (ProgressBar) convertView.findViewById(R.id.prgrsbar_individualimageview);
            Load_Picture(holder.imgview, images.get(position), holder.prgrsbar_individualimageview);
            // PagerAdapter leaves adding and removing page views to the adapter, hence addView
            // here and removeView in destroyItem.
            container.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The spinner is hidden only when a load succeeds; on failure it stays visible.
         */
        public void Load_Picture(ImageView Img_Change, String image, ProgressBar prgrsbar_individualimageview) {
            Glide.with(activity).load(image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its default failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    prgrsbar_individualimageview.setVisibility(View.GONE);
                    Img_Change.setImageDrawable(resource);
                    // Returning false also lets Glide set the drawable on the target itself.
                    return false;
                }
            }).into(Img_Change);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the inflated view that instantiateItem returned, so identity
            // is the test.
            return view == object;
        }

        class ViewHolder {
            PhotoView imgview;
            ProgressBar prgrsbar_individualimageview;
        }

    }
}
