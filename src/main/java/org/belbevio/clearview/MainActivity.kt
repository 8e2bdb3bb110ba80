/*
 * Switches between the login panel and the content frame, and holds the one connection that every
 * BaseViewModel request uses. onCreate wires the login view model's loading, error and result to
 * the panel. A successful sign-in reaches onAuthInfoLoaded, which stores the connection in the
 * companion and shows the node list. updateUi returns to the login panel once mConnectState is 1,
 * emptying the back stack and the content frame, and updateView swaps the content between
 * ModeSelector and PanelFragment by viewMode. Sign-out goes through a confirmation dialog from the
 * options menu.
 */
package org.belbevio.clearview

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.AuthInfo
import app.data.Connection
import app.dialog.ActionClickListener
import app.dialog.MainActivityResultListener
import app.dialog.NoOpClickListener
import app.dialog.startLoadingAuthInfo
import app.login.LoginViewModel
import app.login.StartAuthContinuation
import app.mode.ModeSelector
import kotlinx.coroutines.launch
import panel.PanelFragment

/**
 * The start: signs in (login panel) or connects with the saved sign-in, then shows the node list
 * (viewMode 0) or one node (viewMode 3).
 */
class MainActivity : FragmentActivity() {
    /** 1 once signed out. */
    @JvmField
    var mConnectState = 0

    /** 1 while the login panel is shown. */
    @JvmField
    var mLoginStep = 0

    @JvmField
    var nodeId: String? = null

    @JvmField
    var nodeName: String? = null

    /**
     * 0 shows ModeSelector and 3 shows PanelFragment; it returns to 0 when the back stack empties.
     */
    @JvmField
    var viewMode = 0

    /**
     * Registered while the activity is built, since registerForActivityResult must be called
     * before the activity is started.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val addServerLauncher: ActivityResultLauncher<android.content.Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainActivityResultListener(this, 0)
    )

    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        requireViewById<Button>(R.id.login_button).setOnClickListener { onLoginClick() }
        loginViewModel.loading.observe(this) { updateLoginUi() }
        loginViewModel.errorMessage.observe(this) { updateLoginUi() }
        // The mLoginStep check stops a result that LiveData delivers again to a new observer, as
        // after recreation, from reconnecting while the panel is not shown.
        loginViewModel.authResult.observe(this) { authInfo ->
            if (authInfo != null && mLoginStep == 1) onAuthInfoLoaded(authInfo)
        }
        // Only the PanelFragment transaction goes on the back stack, so an empty stack means the
        // node list is showing again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) viewMode = 0
        }
        lifecycleScope.launch { startLoadingAuthInfo(this@MainActivity, application) }
    }

    /** Connects with [authInfo] and shows the node list. */
    fun onAuthInfoLoaded(authInfo: AuthInfo) {
        // BaseViewModel.request reads the static sConnection, so every model's later requests go
        // to this server.
        mAuthInfo = authInfo
        sConnection = Connection(authInfo)
        mConnectState = 0
        mLoginStep = 0
        viewMode = 0
        // mConnectState is 0 here, so updateUi only refreshes the panel, and the panel is hidden
        // because mLoginStep is 0.
        updateUi()
        updateView()
    }

    /** Shows the login panel once signed out, and the screen that fits the login step. */
    fun updateUi() {
        if (mConnectState == 1) {
            mLoginStep = 1
            // With a null name and INCLUSIVE every back stack entry is popped, and commitNow then
            // empties the frame before the panel is filled.
            supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.findFragmentById(R.id.content_frame)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitNow()
            }
            showLoginPanel(null)
        }
        updateLoginUi()
    }

    /** Fills the login panel from [authInfo], or empties it. */
    fun showLoginPanel(authInfo: AuthInfo?) {
        // A null authInfo blanks all three fields and turns plain http off.
        requireViewById<EditText>(R.id.login_server).setText(authInfo?.server ?: "")
        requireViewById<EditText>(R.id.login_username).setText(authInfo?.username ?: "")
        requireViewById<EditText>(R.id.login_password).setText(authInfo?.password ?: "")
        requireViewById<Switch>(R.id.login_plain_http).isChecked = authInfo?.plainHttp ?: false
    }

    fun updateLoginUi() {
        val loading = loginViewModel.loading.value == true
        requireViewById<View>(R.id.login_panel).visibility = if (mLoginStep == 1) View.VISIBLE else View.GONE
        requireViewById<View>(R.id.content_frame).visibility = if (mLoginStep == 1) View.GONE else View.VISIBLE
        val button = requireViewById<Button>(R.id.login_button)
        button.isEnabled = !loading
        button.setText(if (loading) R.string.login_loading else R.string.login_button)
        requireViewById<TextView>(R.id.login_error).text = loginViewModel.errorMessage.value ?: ""
    }

    private fun onLoginClick() {
        val server = requireViewById<EditText>(R.id.login_server).text.toString().trim()
        // An empty server stops here and puts an error in the view model, which the error observer
        // shows.
        if (server.isEmpty()) {
            loginViewModel.errorMessage.value = getString(R.string.login_no_server)
            return
        }
        // Name and password come from text fields and are never null here, though AuthInfo allows
        // null.
        val authInfo = AuthInfo(
            server,
            requireViewById<EditText>(R.id.login_username).text.toString(),
            requireViewById<EditText>(R.id.login_password).text.toString(),
            requireViewById<Switch>(R.id.login_plain_http).isChecked
        )
        // Launched in the login view model's scope, so the sign-in keeps running if the activity
        // is recreated.
        loginViewModel.viewModelScope.launch { StartAuthContinuation(loginViewModel, authInfo)() }
    }

    /** Shows the node list, or the node of [nodeId] when [viewMode] is 3. */
    fun updateView() {
        val transaction = supportFragmentManager.beginTransaction()
        if (viewMode == 3) {
            transaction.replace(R.id.content_frame, PanelFragment()).addToBackStack(null)
        } else {
            transaction.replace(R.id.content_frame, ModeSelector())
        }
        // commit is asynchronous, unlike the commitNow in updateUi, so the fragment appears after
        // the current work on the main thread.
        transaction.commit()
    }

    /** Loads again what the node list shows. */
    fun reloadData() {
        (supportFragmentManager.findFragmentById(R.id.content_frame) as? ModeSelector)?.reload()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_SIGN_OUT, Menu.NONE, R.string.sign_out)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != MENU_SIGN_OUT) return super.onOptionsItemSelected(item)
        AlertDialog.Builder(this)
            .setTitle(R.string.please_confirm)
            .setMessage(R.string.sign_out_confirm_message)
            .setPositiveButton(android.R.string.ok, ActionClickListener(this))
            .setNegativeButton(android.R.string.cancel, NoOpClickListener.first)
            .show()
        return true
    }

    companion object {
        private const val MENU_SIGN_OUT = 1

        /**
         * Null until a sign-in succeeds; while it is null, BaseViewModel.request returns without
         * running anything.
         */
        @JvmField
        var sConnection: Connection? = null

        /**
         * Companion fields outlive the activity instance, so they survive recreation within the
         * same process.
         */
        @JvmField
        var mAuthInfo: AuthInfo? = null
    }
}
