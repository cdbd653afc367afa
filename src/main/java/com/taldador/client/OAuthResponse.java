/*
 * Parses an OAuth-style query of "&"-separated key=value pairs once, in the constructor. It keeps
 * the raw string, the pairs and the oauth_token and oauth_token_secret values, a missing key
 * leaving its field null; the query must not be null.
 */
package com.taldador.client;

public class OAuthResponse {

	private String unusedValue = "";
	private String token = "";
	protected String tokenSecret = "";
	protected String[] params = null;
	protected String rawQuery = "";
	
	public OAuthResponse(final String query) {
		this.rawQuery = query;
		this.params = query.split("&");
		this.tokenSecret = findParam("oauth_token_secret");
		this.token = findParam("oauth_token");
	}
	
	 // Returns the value of the first "key=value" pair for the key, or null.
	 private String findParam(String key)
	  {
	    String value = null;
	    
	    for (String str : this.params) {
	      
	      // The "=" in the prefix stops "oauth_token" from matching "oauth_token_secret=…".
	      if (str.startsWith(key + '=')) {
	        // Limit 2 keeps any later "=" in the value: "k=a=b" gives "a=b".
	        value = str.split("=", 2)[1].trim();
	        break;
	      } 
	    }
	    
	    return value;
	  }
	
	}
