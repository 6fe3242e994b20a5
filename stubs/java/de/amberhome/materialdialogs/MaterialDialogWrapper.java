// Stand-in for the MaterialDialogWrapper B4A library wrapper: written from its callers in this project.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

/** The shown dialog, handed to the builder's events. */
public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
}
