package com.jalvono.axpertfieldforceV2.ui;

/**
 * Opened at log out when no server row is left: like the first run, it leads to the server setup
 * and then to the login screen.
 */
public class FirstTimeActivity extends WelcomeScreenActivity {
}
