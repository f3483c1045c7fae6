/*
 * Binds a list of recently viewed doctor records into RecyclerView rows that show a photo or
 * initials, the name, specialty, a star rating and a review count, and opens a physician profile
 * screen when a row is tapped. onCreateViewHolder inflates the row layout, and the view holder
 * caches its subviews and registers itself as the click listener. onBindViewHolder then fills
 * those subviews for one position. On a tap, the holder first stores a deferred analytics module
 * and then navigates, passing the tapped doctor's provider id in the argument bundle.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.fragments.PhysicianProfileFragmentArgs;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.List;

public class RecentlyViewedDoctorsAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept as passed in, not copied; getItemCount and the click handler both read it directly, so
     * the row count and the tapped item follow its current contents.
     */
    private List<Data> listOfRecentlyViewedDoctors;


    public RecentlyViewedDoctorsAdapter(Context context, List<Data> listOfRecentlyViewedDoctors){
        this.listOfRecentlyViewedDoctors = listOfRecentlyViewedDoctors;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecentlyViewedDoctorsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lhd_recently_viewed_doctors, parent,false);

        return new RecentlyViewedDoctorsViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The adapter is raw, so this method receives the base ViewHolder type; the cast holds
        // because onCreateViewHolder only creates RecentlyViewedDoctorsViewHolder.
        RecentlyViewedDoctorsViewHolder recentlyViewedDoctorsViewHolder = (RecentlyViewedDoctorsViewHolder) viewHolder;

        if (listOfRecentlyViewedDoctors != null && !listOfRecentlyViewedDoctors.isEmpty()){
            if (listOfRecentlyViewedDoctors.get(position) != null){
                Data doctorByPosition = listOfRecentlyViewedDoctors.get(position);

                // With a photo, the image is shown and the initials text is cleared, so a recycled
                // row does not keep an earlier doctor's initials while Picasso loads the image
                // asynchronously.
                if(doctorByPosition.getPhotoUrl() != null && !doctorByPosition.getPhotoUrl().isEmpty()) {
                    recentlyViewedDoctorsViewHolder.imRecentDoctor.setVisibility(View.VISIBLE);
                    recentlyViewedDoctorsViewHolder.tvRecentDoctorInitials.setText("");
                    recentlyViewedDoctorsViewHolder.tvRecentDoctorInitials.setVisibility(View.VISIBLE);
                    Picasso.get().load(doctorByPosition.getPhotoUrl()).into(recentlyViewedDoctorsViewHolder.imRecentDoctor);
                }
                else {
                    // Without a photo, the image view is removed from layout and the initials are
                    // shown instead, for example "Jane" and "Doe" give "JD".
                    recentlyViewedDoctorsViewHolder.imRecentDoctor.setVisibility(View.GONE);
                    recentlyViewedDoctorsViewHolder.tvRecentDoctorInitials.setVisibility(View.VISIBLE);
                    String profileInitials = getProfileInitials(doctorByPosition);
                    recentlyViewedDoctorsViewHolder.tvRecentDoctorInitials.setText(profileInitials);
                }

                recentlyViewedDoctorsViewHolder.tvRecentDoctorName.setText(doctorByPosition.getFullName());
                recentlyViewedDoctorsViewHolder.tvRecentDoctorSpecialty.setText(doctorByPosition.getSpecialtyNames());

                double ratingScore = doctorByPosition.getRatingScoreF();
                // Scores of zero or below reset the bar to 0, so a recycled row never keeps the
                // previous doctor's stars.
                if (ratingScore > 0.0) {
                    recentlyViewedDoctorsViewHolder.rbRecentDoctorRating.setRating((float) ratingScore);
                } else {
                    recentlyViewedDoctorsViewHolder.rbRecentDoctorRating.setRating(0);
                }

                // A null or non-positive count hides the label; otherwise the count's toString()
                // is wrapped in parentheses.
                if (doctorByPosition.getReviewCountD() == null || doctorByPosition.getReviewCountD().intValue() <= 0) {
                    recentlyViewedDoctorsViewHolder.tvRecentDoctorRatingNo.setVisibility(View.GONE);
                } else {
                    recentlyViewedDoctorsViewHolder.tvRecentDoctorRatingNo.setVisibility(View.VISIBLE);
                    String ratingNo = '(' + doctorByPosition.getReviewCountD().toString() + ')';
                    recentlyViewedDoctorsViewHolder.tvRecentDoctorRatingNo.setText(ratingNo);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return listOfRecentlyViewedDoctors.size();
    }

    /**
     * Non-static inner class so the click handler can read the adapter's list at the clicked
     * position.
     */
    class RecentlyViewedDoctorsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View mRootLayout;
        private ImageView imRecentDoctor;
        private TextView tvRecentDoctorName;
        private TextView tvRecentDoctorSpecialty;
        private RatingBar rbRecentDoctorRating;
        private TextView tvRecentDoctorRatingNo;
        private TextView tvRecentDoctorInitials;

        RecentlyViewedDoctorsViewHolder(View itemView) {
            super(itemView);

            mRootLayout = itemView.findViewById(R.id.recently_viewed_root_layout);
            imRecentDoctor = itemView.findViewById(R.id.profile_image);
            tvRecentDoctorName = itemView.findViewById(R.id.recent_doctor_name);
            tvRecentDoctorSpecialty = itemView.findViewById(R.id.recent_doctor_specialty);
            rbRecentDoctorRating = itemView.findViewById(R.id.recent_doctor_rating_bar);
            tvRecentDoctorRatingNo = itemView.findViewById(R.id.recent_doctor_rating_no);
            tvRecentDoctorInitials = itemView.findViewById(R.id.profile_image_initials);

            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            sendOmnitureDefferedModuleCall();

            // Starts from the default bundle built by the generated args builder and adds the
            // provider id under the "lhd_physician_profile_id" key before navigating to
            // physicianProfileFragment.
            PhysicianProfileFragmentArgs fragArgs = new PhysicianProfileFragmentArgs.Builder().build();
            Bundle bundle = fragArgs.toBundle();
            bundle.putString("lhd_physician_profile_id",listOfRecentlyViewedDoctors.get(getAdapterPosition()).getProviderid());
            Navigation.findNavController(view).navigate(R.id.physicianProfileFragment, bundle);
        }

        private void sendOmnitureDefferedModuleCall() {
            // The second argument is an empty string and the third is the last page the shared
            // manager recorded.
            WBMDOmnitureModule module= new WBMDOmnitureModule("recently-viewed", "", WBMDOmnitureManager.shared.getLastSentPage());
            WBMDOmnitureManager.setDefferedModule(module);
        }
    }

    /**
     * Returns the first character of the first name followed by the first character of the last
     * name. It returns an empty string when the record is null or when either name is null or
     * empty.
     */
    public String getProfileInitials(Data profileResponse) {
        StringBuilder builder = new StringBuilder();
        if (   profileResponse != null
                && profileResponse.getFirstName() != null
                && !profileResponse.getFirstName().isEmpty()
                && profileResponse.getLastName() != null
                && !profileResponse.getLastName().isEmpty()) {
            builder.append(String.valueOf(profileResponse.getFirstName().charAt(0)));
            builder.append(String.valueOf(profileResponse.getLastName().charAt(0)));
        }
        return builder.toString();
    }
}
