/*
 * Read and write access to one stored change record of a domain item. It covers its key, type uid,
 * user, time, serialized form data and completeness flag, plus the linked person, user and changed
 * item.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.timemachine.IChangeKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

public interface IBsiChange<ITEM_KEY extends IDomainRootKey> {
	IChangeKey getKey();

	Uid getChangeUid();

	void setChangeUid(Uid uid);

	UserKey getChangeUserKey();

	void setChangeUserKey(UserKey userKey);

	ITEM_KEY getItemKey();

	void setItemKey(ITEM_KEY key);

	Date getEvtChange();

	void setEvtChange(Date evt);

	byte[] getFormdataSer();

	void setFormdataSer(byte[] formDataSer);

	boolean isCompleteFormdata();

	void setCompleteFormdata(boolean isCompleteFormdata);

	BsiPerson getBsiChangePerson();

	BsiUser getBsiChangeUser();

	/**
	 * The item comes back as a plain Object, so callers must cast it to the domain's entity type.
	 */
	Object getBsiItem();
}
