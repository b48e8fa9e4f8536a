package com.v2ray.ang.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The V2ray settings screen that the drawer, the flip menu and the network row open. */
public final class SettingsActivity extends AppCompatActivity {
}
