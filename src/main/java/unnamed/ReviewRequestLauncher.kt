/*
 * Second step of the in-app review. It receives the ReviewInfo from MainActivity.requestReview,
 * launches the review flow with it, logs any failure, and passes success to
 * ReviewCompletedHandler.
 */
package unnamed

import com.ralvivo.activity.MainActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewRequestLauncher(
    private val manager: ReviewManager,
    private val activity: MainActivity,
) : (ReviewInfo) -> Unit {
    override fun invoke(reviewInfo: ReviewInfo) {
        manager.launchReviewFlow(activity, reviewInfo).addOnSuccessListener(ReviewCompletedHandler).addOnFailureListener { error ->
            AppLogger.log(tag = "MainActivity-Bridge", message = "launch review request fail")
            AppLogger.log(tag = "MainActivity-Bridge", message = error.toString())
        }
    }
}
