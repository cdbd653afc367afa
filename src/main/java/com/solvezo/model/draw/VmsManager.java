/*
 * Keeps a process-wide VmsManager that holds the Vms list and stores it as serialized objects in
 * the app-private file "vmslist". getInstance builds it once, reads back a single Vms, and
 * otherwise falls back to an empty Vms(""), so getFirstVms is non-null afterwards. fromJson
 * updates that first Vms and rewrites the file on success.
 */
package com.solvezo.model.draw;

import android.content.Context;

import com.solvezo.R;
import com.solvezo.common.AppConfig;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class VmsManager implements SerializableJson {
	 private static final long serialVersionUID = 543278768597502334L;
	 
	 private static final String VMSLIST = "vmslist";
	 
	 static VmsManager instance = null;
	 private Context m_context;

	 public ArrayList vmsList;
	 public DrawLayer vmsUpdateListener;

	 private VmsManager(Context context) {
	  m_context = context;
	 }

	 public static VmsManager getInstance() {
	  Context context = AppConfig.getContext();

	  if (instance == null) {
	   instance = new VmsManager(context);
	   // Only the first object in the file is read back, although saveList writes every element.
	   try (FileInputStream fIn = instance.m_context.openFileInput(VMSLIST)) {
	    if (instance.vmsList == null) {
	     instance.vmsList = new ArrayList();
	    }
	    ObjectInputStream ois = new ObjectInputStream(fIn);
	    Vms vms = (Vms) ois.readObject();
	    instance.vmsList.add(vms);
	    if (instance.vmsUpdateListener != null) {
	     DrawLayer listener = instance.vmsUpdateListener;
	    }
	   } catch (Exception e) {
	    // Any failure, including a missing file, clears the stored VMS version. If the file was
	    // missing, vmsList is still null here and saveList only logs; if reading failed after the
	    // list was created, an empty list is written.
	    AppConfig.getSettings().setVmsVersion(null);
	    instance.saveList();
	    e.printStackTrace();
	   }
	   if (instance.vmsList == null) {
	       instance.vmsList = new ArrayList();
	   }
	   // Guarantees at least one element, so getFirstVms does not return null after getInstance.
	   if (instance.vmsList.size() <= 0) {
	    String initConfig = context
	      .getString(R.string.board_init_config);
	    Vms vmsInit = new Vms("");
	    instance.vmsList.add(vmsInit);
	   }
	  }
	  return instance;
	 }

	 private void saveList() {
	  if (vmsList == null) {
	   LogUtil.log(VmsManager.class + "vmss is null");
	   return;
	  }
	  // MODE_PRIVATE replaces the file, so each save holds the whole current list.
	  try (FileOutputStream fos = m_context.openFileOutput(VMSLIST,
	     Context.MODE_PRIVATE)) {
	   ObjectOutputStream oos = new ObjectOutputStream(fos);
	   for (int i = 0; i < vmsList.size(); i++) {
	    oos.writeObject(vmsList.get(i));
	   }
	   oos.flush();
	  }

	  catch (IOException e) {
	   e.printStackTrace();
	  }
	 }

	 public final boolean fromJson(JSONObject jsonObj) {
	  Vms vms = getFirstVms();
	  if (vms != null) {
	   // The file is rewritten only when parseJson reports success; otherwise nothing is saved and
	   // false is returned.
	   if (vms.parseJson(jsonObj)) {
	    saveList();
	       return true;
	   }
	   
	  }
	  return false;
	 }
	 public final Vms getFirstVms() {
	  if ((vmsList != null) && (vmsList.size() > 0))
	   return (Vms) vmsList.get(0);
	  return null;
	 }
}
