/*
 * Checks the user wrapper's columns. The name is a Udetail link with its key escaped. Email and
 * names come from the user's properties, trimmed. The organization column links each group that
 * holds the user directly, found through the shared group service. Missing values render as "-",
 * or as an empty organization.
 */
package torvoto.org.jahia.corporateportalv2.ldap;

import static org.junit.Assert.assertEquals;

import java.security.Principal;
import java.util.Properties;

import org.jahia.registries.ServicesRegistry;
import org.jahia.services.usermanager.JahiaGroup;
import org.jahia.services.usermanager.JahiaUser;
import org.junit.Test;

public class UserWrapperTest {
	private final UserWrapper wrapper = new UserWrapper();

	/**
	 * Groups go into the registry's single group service, so they stay for later tests in the same
	 * JVM; a second group under the same key replaces the first.
	 */
	private static JahiaGroup group(String name, String key, Principal member) {
		JahiaGroup group = new JahiaGroup(name, key, new Properties());
		group.addMember(member);
		ServicesRegistry.getInstance().getJahiaGroupManagerService().addGroup(group);
		return (group);
	}

	@Test
	public void rendersUserColumns() {
		Properties properties = new Properties();
		properties.setProperty("email", " ann@example.com ");
		properties.setProperty("firstname", "Ann ");
		properties.setProperty("lastname", " O'Lee");
		JahiaUser ann = new JahiaUser("ann", "a'nn:1", properties);
		group("sales", "sales:uw", ann);
		JahiaGroup rd = group("R&D", "rd'uw", ann);
		// Staff holds only rd and not ann, and membership counts direct members only, so the
		// organization lists sales and R&D but not staff.
		group("staff", "staff:uw", rd);
		wrapper.initRow(ann, 0, 0);
		assertEquals("<a href=\"javascript:Udetail('a\\'nn:1')\">ann</a>", wrapper.getUserName());
		assertEquals("ann@example.com", wrapper.getEmail());
		assertEquals("Ann", wrapper.getFirstname());
		assertEquals("O'Lee", wrapper.getLastname());
		assertEquals("<a href=\"javascript:Gdetail('sales:uw')\">sales</a> "
			+ "<a href=\"javascript:Gdetail('rd\\'uw')\">R&amp;D</a> ", wrapper.getOrganization());
	}

	@Test
	public void rendersMissingValues() {
		wrapper.initRow(new JahiaUser("lone", "lone:uw", new Properties()), 0, 0);
		assertEquals("-", wrapper.getEmail());
		// Lone belongs to no registered group, so the organization is empty rather than "-".
		assertEquals("", wrapper.getOrganization());
		wrapper.initRow(new JahiaGroup("sales", "sales:uw", new Properties()), 0, 0);
		// A group passed as the row is not a user, so the user columns fall back to "-".
		assertEquals("-", wrapper.getUserName());
		assertEquals("-", wrapper.getFirstname());
		assertEquals("", wrapper.getOrganization());
	}
}
