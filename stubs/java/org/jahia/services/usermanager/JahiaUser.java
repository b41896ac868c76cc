/* Stands in for the host CMS API: a user, with a name, a key and properties. */
package org.jahia.services.usermanager;

import java.security.Principal;
import java.util.Properties;

public class JahiaUser implements Principal {
	private final String username;
	private final String userKey;
	private final Properties properties;

	public JahiaUser(String username, String userKey, Properties properties) {
		this.username = username;
		this.userKey = userKey;
		this.properties = properties;
	}

	public String getName() {
		return (username);
	}

	public String getUsername() {
		return (username);
	}

	public String getUserKey() {
		return (userKey);
	}

	/** Gives null for a property not set. */
	public String getProperty(String key) {
		return (properties.getProperty(key));
	}
}
