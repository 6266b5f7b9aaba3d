// Stand-in for BottomNavigationView.setupWithNavController of navigation-ui-ktx (not served), over NavigationUI.
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
