/*
 * City picker screen. On create it requests the supported-city list, passing the last known
 * location if there is one. Without a network it falls back to the cities in the local city
 * database. The task callbacks show a loading view while the request runs. They store the
 * GPS-detected city in LKApplication, replace the stored city list with the server's, and reload
 * the list. loadCities fills the name-to-code map and the ordered name list from the database,
 * then checks the row of LKApplication.cityId.
 */
package com.solvezo.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.location.LocationFix;
import com.solvezo.location.LocationTracker;
import com.solvezo.location.Latlng;
import com.solvezo.task.ParamMap;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.ui.base.HeaderBarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityActivity extends HeaderBarActivity
{
	public static int MODE_NONE = 0;
	public static int MODE_SELECT = 1;
	/**
	 * Maps city name to city code in insertion order. A repeated name keeps its first position but
	 * takes the last code.
	 */
	LinkedHashMap<String, String> cityMap = new LinkedHashMap<String, String>();
	/**
	 * Names in cursor order; the row positions passed to setItemChecked come from this list.
	 */
	ArrayList<String> cityNames = new ArrayList<String>();
	private View loadingView = null;
	ListView cityListView = null;
	private CityListAdapter cityAdapter = null;
	
	private void loadCities()
	{
		// Both collections are cleared first, so a reload never appends to the previous list.
		cityMap.clear();
		cityNames.clear();
		
		Cursor cursor = LKApplication.cityDatabase.queryCities();
		// A null cursor leaves both collections empty and skips the adapter refresh.
		if ( cursor == null)
			return;
		
		// An empty result skips the loop, leaving the map empty, so the toast below is shown.
		if (cursor.moveToFirst())
		{
			do
			{
				String cityCode = cursor.getString(cursor.getColumnIndex("cityCode"));
				String cityName = cursor.getString(cursor.getColumnIndex("cityName"));
				cityMap.put(cityName, cityCode);
				cityNames.add(cityName);
			}
			while (cursor.moveToNext());
		}
		
		if ( cityMap.size() == 0 )
			Toast.makeText(this, "未得到城市支持列表", Toast.LENGTH_SHORT).show(); 
		
		// Check the list row of the currently selected city
		if (LKApplication.cityId != null){
			// Finds the name whose code equals the chosen city id, then that name's index in
			// cityNames, and checks the row. For example, if the id maps to the third name, row 2
			// is checked.
			for (Map.Entry<String, String> entry : cityMap.entrySet()) {
				if ( LKApplication.cityId.equals(entry.getValue())){
					for (int i = 0; i < cityNames.size(); i ++){
						if ( entry.getKey().equals(cityNames.get(i))){
							cityListView.setItemChecked(i, true);
							break;
						}
						
					}
					
					break;
				}
			}
		}
		
		// The adapter is refreshed after the check state is set, and only then is the cursor
		// closed.
		cityAdapter.notifyDataSetChanged();
		cursor.close();
	}
	
	@Override
	public final void onTaskStart(Task task)
	{
		super.onTaskStart(task);
		// The loading view stays visible until onTaskFinished hides it, which it does on every
		// path.
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response)
	{
		// The do/while(false) lets each failed check break straight out to hiding the loading
		// view.
		do
		{
			if ( response != null)
			{
				try
				{
					CommonResponse common = CommonResponse.parseStatus(response);
					if (common == null)
						break;
					
					// Only status value 1 counts as success; any other value leaves the city list
					// as it was.
					if (common.statusValue != 1)
						break;
					
					JSONObject data = common.getResultJson();
					String cityId = null, cityName = null;
					JSONObject city=null;
					JSONArray cities=null;
					// The GPS city's code and name are copied to LKApplication separately, each
					// only when its field is present.
					if (data.has("GPSCity"))
					{
						city = data.getJSONObject("GPSCity");
						if (city.has("DistrictCode"))
						{
							cityId = city.getString("DistrictCode");
							com.solvezo.LKApplication.gpsCityCode = cityId;
						}
						
						if (city.has("DistrictName"))
						{
							cityName = city.getString("DistrictName");
							com.solvezo.LKApplication.gpsCityName = cityName;
						}
					}
					
					// Reset so the list loop does not start with the GPS city's values.
					cityId = cityName = null;
					if (data.has("SupportCityList"))
					{
						cities = data.getJSONArray("SupportCityList");
						if (cities != null)
						{
							cityMap.clear();
							for (int i = 0; i < cities.length(); i++)
							{
								// cityId and cityName are reset only once before the loop, so an
								// entry that lacks a field reuses the previous entry's value for
								// it.
								city = cities.getJSONObject(i);
								
								if (city.has("DistrictCode"))
									cityId = city.getString("DistrictCode");
								if (city.has("DistrictName"))
									cityName = city.getString("DistrictName");
							
								cityMap.put(cityName, cityId);
							}
							
							// The stored list is replaced with the server's. loadCities then
							// rereads it, so the screen shows exactly what the database now holds.
							LKApplication.cityDatabase.clearCities();
							LKApplication.cityDatabase.insertCities(cityMap);
							
							loadCities();
						}
					}
				}
				catch (JSONException e)
				{
					// On a JSON error the stack trace is printed and the loading view is still
					// hidden below.
					e.printStackTrace();
				}
			}
	
		} while (false);
		
		
		loadingView.setVisibility(View.GONE);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		initHeaderViews();
		setBackTextResId(R.string.city_list);
		setBackListener(new CityFinishClickListener(this));
		loadingView = this.findViewById(R.id.loading_view);
		cityListView = (ListView) findViewById(R.id.city_list);
		cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		cityAdapter = new CityListAdapter(this, this);
		cityListView.setAdapter(cityAdapter);
		
		if ( NetworkUtil.isNetworkAvailable() )
		{
			// A pending or finished task is replaced; a running one is left alone.
			if (currentTask == null || currentTask.getStatus() != AsyncTask.Status.RUNNING)
			{
				LocationFix lastKnownFix = 
					LocationTracker.getTracker(com.solvezo.common.AppConfig.getContext()).getLastKnownFix();
				
				// Without a last known fix, the request goes out with a null location.
				Latlng latlng = lastKnownFix != null ? lastKnownFix.toLatLng() : null;
				
				currentTask = TrafficRadioApi.getInstance().createSupportCityListTask(latlng);
				// The activity itself receives the start and finish callbacks that drive the
				// loading view and the list refresh.
				currentTask.setListener(this);
				currentTask.execute(new ParamMap[0]);
			}			
		}
		else
		{
			Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
			// Offline, the list comes from the cities stored by an earlier successful request.
			loadCities();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is swallowed with a prompt only while no city is chosen and there is at least one
	    // to choose. With an empty list, back still leaves.
	    if (keyCode == KeyEvent.KEYCODE_BACK && LKApplication.cityId == null && cityMap.size() > 0) {
	    	Toast.makeText(this, "请选择一个城市", Toast.LENGTH_SHORT).show();
	        
	        return true;

	    }

	    return super.onKeyDown(keyCode, event);
	}
	
}
