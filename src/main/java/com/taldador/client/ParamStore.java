/*
 * Collects string parameters in a Bundle and records each distinct key once, in first-insertion
 * order. Re-adding a key overwrites its value: adding a=1 then a=2 leaves one key a with value 2.
 */
package com.taldador.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ParamStore {

  private Bundle bundle = new Bundle();
  private List keys = new ArrayList();

  public final void addParam(String key, String value) {

	  if ( keys.contains(key) )
		  this.bundle.putString(key, value);
	  else {
		  this.keys.add(key);
		  this.bundle.putString(key, value);
	  }
  }
	
}
