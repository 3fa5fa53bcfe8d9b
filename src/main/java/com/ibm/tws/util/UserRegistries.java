package com.ibm.tws.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.attribute.GroupPrincipal;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.Subject;

/**
 * The user registry of this host's operating system, as seen by the calling thread's login.
 */
public class UserRegistries {

    private static final UserRegistries INSTANCE = new UserRegistries();

    public static UserRegistries getInstance() {
        return INSTANCE;
    }

    /**
     * getCallerGroups
     * Returns the names of the groups of the calling thread's Subject; empty when it has none.
     *
     * @return List of group names (String)
     */
    public List getCallerGroups() {
        List groups = new ArrayList();
        Subject subject = Subject.getSubject(AccessController.getContext());
        if (subject != null) {
            Iterator it = subject.getPrincipals(GroupPrincipal.class).iterator();
            while (it.hasNext()) {
                groups.add(((GroupPrincipal) it.next()).getName());
            }
        }
        return groups;
    }

    /**
     * getRealm
     * The registry is the local operating system's, so its realm is this host's name.
     *
     * @return realm (String)
     */
    public String getRealm() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostName();
    }
}
