/* Stands in for the host CMS API: the group service, keeping the groups put into it. */
package org.jahia.services.usermanager;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class JahiaGroupManagerService {
	private final Map groups = new LinkedHashMap();

	/** Keeps the group under its key, in place of any group kept under that key. */
	public void addGroup(JahiaGroup group) {
		groups.put(group.getGroupKey(), group);
	}

	/** The group kept under that key, or null. */
	public JahiaGroup lookupGroup(String groupKey) {
		return ((JahiaGroup) groups.get(groupKey));
	}

	/** The keys of the groups that hold the user as a direct member. */
	public Vector getUserMembership(JahiaUser user) {
		Vector groupKeys = new Vector();
		for (Iterator it = groups.values().iterator(); it.hasNext(); ) {
			JahiaGroup group = (JahiaGroup) it.next();
			if (Collections.list(group.members()).contains(user)) {
				groupKeys.add(group.getGroupKey());
			}
		}
		return (groupKeys);
	}
}
