/* Stands in for the host CMS API: a group, with a name, a key, properties and direct members. */
package org.jahia.services.usermanager;

import java.security.Principal;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

public class JahiaGroup implements Principal {
	private final String groupname;
	private final String groupKey;
	private final Properties properties;
	private final Vector members = new Vector();

	public JahiaGroup(String groupname, String groupKey, Properties properties) {
		this.groupname = groupname;
		this.groupKey = groupKey;
		this.properties = properties;
	}

	public String getName() {
		return (groupname);
	}

	public String getGroupname() {
		return (groupname);
	}

	public String getGroupKey() {
		return (groupKey);
	}

	/** Gives null for a property not set. */
	public String getProperty(String key) {
		return (properties.getProperty(key));
	}

	/** Adds a direct member, a user or a group. */
	public void addMember(Principal member) {
		members.add(member);
	}

	/** The direct members, users and groups. */
	public Enumeration members() {
		return (members.elements());
	}

	/** Each user reached through this group and the groups inside it, once. */
	public Set getRecursiveUserMembers() {
		Set users = new LinkedHashSet();
		for (int i = 0; i < members.size(); i++) {
			Object member = members.get(i);
			if (member instanceof JahiaGroup) {
				users.addAll(((JahiaGroup) member).getRecursiveUserMembers());
			} else if (member instanceof JahiaUser) {
				users.add(member);
			}
		}
		return (users);
	}
}
