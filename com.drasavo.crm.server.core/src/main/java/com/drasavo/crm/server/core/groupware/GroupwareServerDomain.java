/*
 * Server-side groupware domain that wraps a shared IGroupwareDomain support object and registers
 * the BsiGroupwareLink JPA entity. Its four reference-creation methods delegate unchanged to that
 * support object. The entity registration adds default access checks, a partition taken through
 * the linked user, and a row-level constraint that defers to the rules for BsiUser on the link's
 * user foreign key.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.GroupwareDomainSupport;
import com.drasavo.crm.shared.core.groupware.IGroupwareDomain;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class GroupwareServerDomain extends AbstractServerDomain implements IGroupwareServerDomain {

	public GroupwareServerDomain() {
		// The public constructor uses GroupwareDomainSupport, while the protected one lets
		// subclasses supply a different IGroupwareDomain.
		this(new GroupwareDomainSupport());
	}

	protected GroupwareServerDomain(IGroupwareDomain domainSupport) {
		super(domainSupport);
	}

	@Override
	protected IGroupwareDomain getDomainSupport() {
		// The cast holds because both constructors hand the superclass an IGroupwareDomain.
		return (IGroupwareDomain) super.getDomainSupport();
	}

	@Override
	protected void initializeJPAEntities() {
		// The partition of a link row is read from the defaultPartitionUid of the entity reached
		// through joinUser, and reads are further limited by the constraint class below.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiGroupwareLink.class)
				.accessCheckDefault()
				.partitionByManyToOne("joinUser", "defaultPartitionUid")
				.rowLevelConstraint(new BsiGroupwareLinkRowLevelConstraint())
				.build());
	}

	protected static class BsiGroupwareLinkRowLevelConstraint extends AbstractRowLevelConstraint {

		public BsiGroupwareLinkRowLevelConstraint() {
			// The three remaining constructor arguments are null because createImpl builds the
			// condition itself rather than relying on them.
			super(BsiGroupwareLink.class, null, null, null);
		}

		@Override
		protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
			BsiGroupwareLink_aliased groupwareLink = new BsiGroupwareLink_aliased(tableAlias);
			// Access to a link row is decided by the BsiUser constraint applied to the link's
			// userKey column, using the given access type, partition attribute and permission
			// name.
			return RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, groupwareLink.userKey, partitionUidAttribute, permissionName);
		}
	}

	@Override
	public GroupwareItemReference createRootFolderForType(Uid interfaceUid, Uid typeUid) {
		return getDomainSupport().createRootFolderForType(interfaceUid, typeUid);
	}

	@Override
	public GroupwareItemReference createRootFolderForType(Uid interfaceUid, Uid typeUid, MailboxReference mailbox) {
		return getDomainSupport().createRootFolderForType(interfaceUid, typeUid, mailbox);
	}

	@Override
	public GroupwareItemReference createItemReference(Uid interfaceUid, Uid typeUid, String itemNo) {
		return getDomainSupport().createItemReference(interfaceUid, typeUid, itemNo);
	}

	@Override
	public GroupwareItemReference createItemReferenceInDifferentMailbox(Uid interfaceUid, Uid typeUid, String itemNo, MailboxReference mailbox) {
		return getDomainSupport().createItemReferenceInDifferentMailbox(interfaceUid, typeUid, itemNo, mailbox);
	}
}
