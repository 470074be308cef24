package unnamed

import android.content.Context
import android.content.Intent
import com.ralvivo.flappyfrog.GameActivity

object GameLauncher {

    /**
     * Launch the Flappy Frog game activity
     * @param context context used to start the activity
     */
    fun launchGame(context: Context) {
        val intent = Intent(context, GameActivity::class.java)
        context.startActivity(intent)
    }
}
