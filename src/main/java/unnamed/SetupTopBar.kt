package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Sets [toolbar] up as the screen's action bar; its navigation (back) icon runs [onBackClick]. */
fun AppCompatActivity.setupTopBar(toolbar: Toolbar, onBackClick: () -> Unit) =
    setupToolbar(toolbar, onBackClick)
