package com.welrafen.wbmdnativearticleviewer.viewmodels;

import com.welrafen.wbmdnativearticleviewer.model.MedicalReviewer;

/**
 * Pairs a MedicalReviewer with a reviewed-on date string and builds a display name from the
 * reviewer.
 */
public class MedicalReviewerViewModel {

    private MedicalReviewer mMedicalReviewer;
    private String mReviewedOnDate;


    public MedicalReviewer getMedicalReviewer() {
        return mMedicalReviewer;
    }

    public void setMedicalReviewer(MedicalReviewer medicalReviewer) {
        mMedicalReviewer = medicalReviewer;
    }

    public String getReviewedOnDate() {
        return mReviewedOnDate;
    }

    public void setReviewedOnDate(String reviewedOnDate) {
        mReviewedOnDate = reviewedOnDate;
    }

    /**
     * setMedicalReviewer must be given a non-null reviewer first, because the reviewer is read
     * here without a check. Example: "Jane", "Doe" and suffixes [MD, PhD] give "Jane Doe , MD,
     * PhD".
     */
    public String getFullName(){
        StringBuilder builder = new StringBuilder();
        builder.append(mMedicalReviewer.getFirstName() + " ");
        builder.append(mMedicalReviewer.getLastName() + " ");

        // A non-null but empty suffix list still adds the leading ", " and nothing after it.
        if(mMedicalReviewer.getSuffixes() != null) {
            builder.append(", ");
            int count = 0;
            for (String suffix : mMedicalReviewer.getSuffixes()) {
                builder.append(suffix);
                // The separator goes after every suffix except the last, which is tracked by
                // comparing count with size minus one.
                if (count < mMedicalReviewer.getSuffixes().size() - 1) {
                    builder.append(", ");
                }
                count++;
            }
        }
        return builder.toString();
    }
}
