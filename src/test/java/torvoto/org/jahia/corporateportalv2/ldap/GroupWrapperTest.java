/*
 * Checks that the group wrapper, after initRow, renders a group row as HTML. The name is a Gdetail
 * link, with the key escaped for both the JavaScript string and the HTML attribute, and the name
 * itself is HTML-escaped. The count covers users reached through nested groups, and the membership
 * column links only direct user members; any other row gives placeholders.
 */
package torvoto.org.jahia.corporateportalv2.ldap;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.jahia.services.usermanager.JahiaGroup;
import org.jahia.services.usermanager.JahiaUser;
import org.junit.Test;

public class GroupWrapperTest {
	/**
	 * This one wrapper is reused within a test, and each initRow call replaces the row it renders.
	 */
	private final GroupWrapper wrapper = new GroupWrapper();

	@Test
	public void rendersGroupColumns() {
		JahiaUser ann = new JahiaUser("ann", "ann:1", new Properties());
		JahiaUser bob = new JahiaUser("bob", "bob:1", new Properties());
		JahiaGroup inner = new JahiaGroup("inner", "inner:1", new Properties());
		inner.addMember(bob);
		inner.addMember(ann);
		inner.addMember(new JahiaUser("carl", "carl:1", new Properties()));
		JahiaGroup outer = new JahiaGroup("R&D", "x\"y'z", new Properties());
		outer.addMember(ann);
		outer.addMember(inner);
		wrapper.initRow(outer, 0, 0);
		assertEquals("<a href=\"javascript:Gdetail('x\\&quot;y\\'z')\">R&amp;D</a>",
			wrapper.getGroupName());
		// The count is 3: ann directly, plus bob and carl through inner. Ann is reached twice but
		// counted once, because the recursive members form a set.
		assertEquals(3, wrapper.getMemberCount());
		// Only ann is listed, because inner is a group rather than a user; each link is followed
		// by a space.
		assertEquals("<a href=\"javascript:Udetail('ann:1')\">ann</a> ", wrapper.getMemberShip());
	}

	@Test
	public void rendersOtherRows() {
		wrapper.initRow(new JahiaUser("ann", "ann:1", new Properties()), 0, 0);
		assertEquals("-", wrapper.getGroupName());
		assertEquals(0, wrapper.getMemberCount());
		assertEquals("", wrapper.getMemberShip());
	}
}
