/*
 * Creates, loads and stores a service line record together with its child data: weekday service
 * times, phone routing entries, teams, processes, reaction times per channel, email accounts per
 * language and attached documents. All values travel in a ServiceLineFormData. The service line
 * key set on that form data is what every child load and store method reads, so it must be set
 * before any of them runs. Most child stores first delete every existing row for the service line
 * and then insert again from the form rows. Service times are updated in place per weekday
 * instead. Reaction times are loaded and stored through IReactionTimeBaseService, one form per
 * channel.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.serviceline.reactiontime.IReactionTimeBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.seriespattern.WeekdayCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType.PhoneCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineEmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData.CtiRoutingTable.CtiRoutingTableRowData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData.ReactiontimeTable.ReactiontimeTableRowData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData.ServicetimeTable;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData.ServicetimeTable.ServicetimeTableRowData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData.TeamTable;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData.TeamTable.TeamTableRowData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormParam;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineProcessKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineRoutingKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineTeamKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineWeekdayKey;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.IReactionTimeObjectFacade;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.ReactionTimeFormData;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.ReactionTimeFormParam;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ServiceLineBaseService extends AbstractService implements IServiceLineBaseService {

	@Override
	public void prepareCreate(ServiceLineFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		formData.setServiceLineKey((ServiceLineKey) param.getServiceLineKey());
		if (formData.getServiceLineRepresentative().getValue() == null) {
			formData.getServiceLineRepresentative().setValue(AbstractCoreServerSession.get().getUserKey());
		}
		formData.getActive().setValue(true);
		prepareServicetimeTable(formData);
	}

	@Override
	public void create(AbstractFormData abstractFormData) throws ProcessingException {

		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;

		BsiServiceLine sl = ServerDomainRegistry.newJPAEntity(BsiServiceLine.class);
		JPA.persist(sl);
		sl.setPartitionUid(PartitionUid.get());

		// Must come before formToBeanServiceLineDetails, because that method stores email accounts
		// under the form data's key.
		formData.setServiceLineKey(sl.getKey());

		sl = formToBeanServiceLineDetails(sl, formData);

		// A global key is generated only when none is set yet, so an existing one is never
		// replaced.
		if (sl.getGlobalKey() == null) {
			sl.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
		}

		SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getServiceLineKey());

		// storeServiceTimesTable computes the SLA durations itself before writing.
		storeServiceTimesTable(formData);
		storeRoutingTables(formData);
		storeTeamsTable(formData);
		storeProcessTable(formData);
		storeReactionTimeTable(formData);

	}

	@Override
	public AbstractFormData loadFlat(ServiceLineFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		ServiceLineKey serviceLineKey = param.getServiceLineKey();

		if (serviceLineKey == null) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}
		BsiServiceLine sl = JPA.get(BsiServiceLine.class, serviceLineKey);
		if (sl != null) {
			formData.setServiceLineKey(sl.getKey());
			formData.getShortName().setValue(sl.getDisplayName());
			formData.getName().setValue(sl.getName());
			formData.getServiceLineRepresentative().setValue(sl.getUserKey());
			formData.getCompany().setValue(sl.getCompanyKey());
			formData.getBusiness().setValue(sl.getBusinessKey());
			formData.getActive().setValue(sl.isActive());
			formData.getCountry().setValue(sl.getCountryUid());
			formData.getDescription().setValue(sl.getTextLob());

			loadEmailAccounts(formData);
		}

		// This check fails when no entity was found and the form data carried no key from before,
		// so an unknown key ends in a veto rather than an empty form.
		if (formData.getServiceLineKey() == null) {
			throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("ServiceLine")));
		}

		return formData;
	}

	/**
	 * Copies the header fields onto the given entity and returns that same instance. It also
	 * rewrites the email account rows, which needs the form data key to be set already.
	 */
	protected BsiServiceLine formToBeanServiceLineDetails(BsiServiceLine sl, ServiceLineFormData formData) {
		sl.setDisplayName(formData.getShortName().getValue());
		sl.setName(formData.getName().getValue());
		sl.setActive(formData.getActive().getValue());
		sl.setUserKey(formData.getServiceLineRepresentative().getValue());
		sl.setCompanyKey(formData.getCompany().getValue());
		sl.setBusinessKey(formData.getBusiness().getValue());
		sl.setCountryUid(formData.getCountry().getValue());
		sl.setTextLob(formData.getDescription().getValue());

		storeEmailAccounts(formData);

		return sl;
	}

	@Override
	public AbstractFormData storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		BsiServiceLine sl = JPA.get(BsiServiceLine.class, formData.getServiceLineKey());
		if (sl != null) {

			sl = formToBeanServiceLineDetails(sl, formData);

			if (sl.getGlobalKey() == null) {
				sl.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
			}

			// The partition is set again on every store, so the entity ends up in the partition of
			// the current call.
			sl.setPartitionUid(PartitionUid.get());
		}

		return formData;
	}

	@Override
	public void calcSlaDurationInSeconds(AbstractFormData abstractFormData) {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;

		// A fixed base date, so that only the time-of-day parts of from and to affect the
		// difference.
		Date initalDate = DateUtility.parse("1.1.1970", "dd.MM.yyyy");
		for (ServicetimeTableRowData row : formData.getServicetimeTable().getRows()) {
			Date from = row.getFrom();
			Date to = row.getTo();
			if (from != null && to != null) {
				from = DateUtility.createDateTime(initalDate, from);
				to = DateUtility.createDateTime(initalDate, to);
				// Integer division drops any leftover milliseconds.
				long durationSLA = (to.getTime() - from.getTime()) / 1000;
				row.setSlaDurationInSeconds(durationSLA);
			}
			else {
				row.setSlaDurationInSeconds(0L);
			}
		}
	}

	@Override
	public void prepareServicetimeTable(AbstractFormData abstractFormData) {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		WeekdayCodeType c = CODES.getCodeType(WeekdayCodeType.class);

		for (ICode<Uid> code : c.getCodes()) {
			formData.getServicetimeTable().addRow().setWeekDay(code.getId());
		}

	}

	@Override
	public void loadServiceTimesTable(ServiceLineFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;

		prepareServicetimeTable(formData);

		for (ServicetimeTableRowData row : formData.getServicetimeTable().getRows()) {
			ServiceLineWeekdayKey key = ServiceLineWeekdayKey.createEx(formData.getServiceLineKey(), row.getWeekDay());
			BsiServiceLineWeekday serviceTimes = JPA.get(BsiServiceLineWeekday.class, key);

			if (serviceTimes != null) {
				row.setFrom(serviceTimes.getEvtFrom());
				row.setTo(serviceTimes.getEvtTo());
				row.setSlaDurationInSeconds(serviceTimes.getSlaDurationSec());
			}
		}
	}

	@Override
	public void loadRoutingTables(ServiceLineFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		for (BsiServiceLineRouting routing : BsiServiceLineRouting.find(formData.getServiceLineKey(), PhoneCode.UID, null)) {
			CtiRoutingTableRowData row = formData.getCtiRoutingTable().addRow();
			row.setCtiKey(routing.getRoutingInfo());
			row.setRoutingTo(routing.getTeamUid());
			row.setRole(routing.getRoleUid());
		}
	}

	@Override
	public void loadTeamsTable(ServiceLineFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		Collection<BsiServiceLineTeam> serviceLineTeams = BsiServiceLineTeam.find(formData.getServiceLineKey(), null);
		for (BsiServiceLineTeam team : serviceLineTeams) {
			formData.getTeamTable().addRow().setTeams(team.getTeamUid());
		}
	}

	@Override
	public void loadProcessTable(ServiceLineFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;

		Collection<BsiServiceLineProcess> serviceLineProcesses = BsiServiceLineProcess.find(formData.getServiceLineKey(), null);

		Uid[] types = new Uid[serviceLineProcesses.size()];
		int i = 0;
		for (BsiServiceLineProcess processes : serviceLineProcesses) {
			types[i] = processes.getProcessUid();
			i++;
		}

		formData.getProcessesBox().getProcess().setValue(types);
	}

	@Override
	public void storeServiceTimesTable(AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		calcSlaDurationInSeconds(formData);
		ServiceLineKey serviceLineKey = formData.getServiceLineKey();

		ServicetimeTable servicetimeTable = formData.getServicetimeTable();

		for (ServicetimeTableRowData row : servicetimeTable.getRows()) {
			ServiceLineWeekdayKey primaryKey = ServiceLineWeekdayKey.createEx(serviceLineKey, row.getWeekDay());
			BsiServiceLineWeekday serviceTimes = JPA.get(BsiServiceLineWeekday.class, primaryKey);
			if (serviceTimes != null) {
				serviceTimes.setEvtFrom(row.getFrom());
				serviceTimes.setEvtTo(row.getTo());
				serviceTimes.setSlaDurationSec(row.getSlaDurationInSeconds());
			}
			else {
				serviceTimes = ServerDomainRegistry.newJPAEntity(BsiServiceLineWeekday.class);
				ServiceLineWeekdayKey key = ServiceLineWeekdayKey.createEx(serviceLineKey, row.getWeekDay());
				serviceTimes.setCompositeKey(key);
				serviceTimes.setEvtFrom(row.getFrom());
				serviceTimes.setEvtTo(row.getTo());
				serviceTimes.setSlaDurationSec(row.getSlaDurationInSeconds());
				JPA.persist(serviceTimes);
			}
		}
	}

	@Override
	public void storeTeamsTable(AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		ServiceLineKey serviceLineKey = (ServiceLineKey) formData.getServiceLineKey();
		TeamTable t = formData.getTeamTable();
		// Teams already written during this call; add returns false for a repeat, which skips it.
		Set<Uid> storedTeams = new HashSet<Uid>();

		// delete all entries
		for (BsiServiceLineTeam team : BsiServiceLineTeam.find(serviceLineKey, null)) {
			JPA.delete(team);
		}

		for (TeamTableRowData row : t.getRows()) {
			// Row states 0, 1 and 2 are written back, and any other state, such as deleted, is
			// dropped by the delete above. A team named in several rows is stored only once, since
			// it is part of the composite key.
			switch (row.getRowState()) {
			// non-changed, inserted, updated
			case 0:
			case 1:
			case 2:
				// Rows with no team selected are skipped.
				if (row.getTeams() != null && storedTeams.add(row.getTeams())) {
					BsiServiceLineTeam serviceLineTeam = ServerDomainRegistry.newJPAEntity(BsiServiceLineTeam.class);
					ServiceLineTeamKey key = ServiceLineTeamKey.createEx(serviceLineKey, row.getTeams());
					serviceLineTeam.setCompositeKey(key);
					JPA.persist(serviceLineTeam);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void storeRoutingTables(AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		ServiceLineKey serviceLineKey = formData.getServiceLineKey();

		// delete all entries
		for (BsiServiceLineRouting routing : BsiServiceLineRouting.find(serviceLineKey, null, null)) {
			JPA.delete(routing);
		}

		for (CtiRoutingTableRowData row : formData.getCtiRoutingTable().getRows()) {
			switch (row.getRowState()) {
			// non-changed, inserted, updated
			case 0:
			case 1:
			case 2:
				// Rows without a CTI key are not stored, since the key cannot be built without it.
				if (row.getCtiKey() != null) {
					BsiServiceLineRouting routing = ServerDomainRegistry.newJPAEntity(BsiServiceLineRouting.class);
					ServiceLineRoutingKey key = ServiceLineRoutingKey.createEx(serviceLineKey, PhoneCode.UID, row.getCtiKey());
					routing.setCompositeKey(key);
					routing.setTeamUid(row.getRoutingTo());
					routing.setRoleUid(row.getRole());
					JPA.persist(routing);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void storeProcessTable(AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;
		ServiceLineKey serviceLineKey = formData.getServiceLineKey();

		// delete all entries
		for (BsiServiceLineProcess process : BsiServiceLineProcess.find(serviceLineKey, null)) {
			JPA.delete(process);
		}

		if (formData.getProcessesBox().getProcess().getValue() != null) {
			// The set removes duplicate uids, since each one becomes part of a composite key.
			Set<Uid> uniqueProcesses = new HashSet<Uid>();
			Collections.addAll(uniqueProcesses, formData.getProcessesBox().getProcess().getValue());

			for (Uid process : uniqueProcesses) {
        BsiServiceLineProcess serviceLineProcess = ServerDomainRegistry.newJPAEntity(BsiServiceLineProcess.class);
        ServiceLineProcessKey key = ServiceLineProcessKey.createEx(serviceLineKey, process);
        serviceLineProcess.setCompositeKey(key);
        JPA.persist(serviceLineProcess);
			}
		}
	}

	@Override
	public String getServiceLineDisplayName(ServiceLineKey serviceLineKey) {
		BsiServiceLine serviceLine = JPA.get(BsiServiceLine.class, serviceLineKey);
		if (serviceLine == null) {
			return null;
		}
		return serviceLine.getDisplayName();
	}

	@Override
	public void loadReactionTimeTable(ServiceLineFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;

    // The form data key is replaced only when the param carries one; otherwise the key already in
    // the form data is used for the query.
    if (param.getServiceLineKey() != null) {
      formData.setServiceLineKey((ServiceLineKey) param.getServiceLineKey());
    }
    BsiServiceLineChannelStatus_aliased scs = new BsiServiceLineChannelStatus_aliased("scs");
    CoreBinds binds = new CoreBinds();
    // Runs as a super user query, selecting each channel uid once even when it has several status
    // rows.
    final List<Uid> channelUids = binds.applyQueryParameters(
                                                             JPA.createSuperUserSQL92Query(Uid.class,
                                                                                           QL.selectDistinct(scs.channelUid)
                                                                                                             .from(scs.TABLE)
                                                                                                             .where(QL.eq(scs.serviceLineKey,
                                                                                                                          binds.setServiceLineKey(formData.getServiceLineKey()))))).list();

    for (Uid channelUid : channelUids) {
      ReactionTimeFormParam reactionTimeFormParam = DomainRegistry.newFormParam(ReactionTimeFormParam.class, param.getPartitionUid());
      reactionTimeFormParam.setServiceLineKey((ServiceLineKey) param.getServiceLineKey());
      reactionTimeFormParam.setChannelUid(channelUid);
      AbstractFormData reactionTimeFormData = DomainRegistry.newFormData(ReactionTimeFormData.class);
      SERVICES.getService(IReactionTimeBaseService.class).load(reactionTimeFormParam, reactionTimeFormData);

      ReactiontimeTableRowData row = formData.getReactiontimeTable().addRow();
      row.setReactionTimeFormData(reactionTimeFormData);

    }
	}

	@Override
	public void storeReactionTimeTable(AbstractFormData abstractFormData) throws ProcessingException {
		ServiceLineFormData formData = (ServiceLineFormData) abstractFormData;

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
                               JPA.createSQL92Query(QL.deleteFrom("BsiServiceLineChannelStatus")
                                                       .where(QL.eq("serviceLineKey", binds.setServiceLineKey(formData.getServiceLineKey()))))).executeUpdate();

		for (ReactiontimeTableRowData row : formData.getReactiontimeTable().getRows()) {
			// skip deleted rows
			if (row.getRowState() != 3 && row.getReactionTimeFormData() != null) {
				IReactionTimeObjectFacade facade = DomainRegistry.newObjectFacade(IReactionTimeObjectFacade.class, row.getReactionTimeFormData());
				// A reaction time form without a service line key gets this line's key, so it is
				// stored under this service line.
				if (facade.getServiceLineKey() == null) {
					facade.setServiceLineKey(formData.getServiceLineKey());
				}
				SERVICES.getService(IReactionTimeBaseService.class).store(row.getReactionTimeFormData());
			}

		}
	}

	/**
	 * Builds a map from language uid to email account key. If two stored entries share a language,
	 * the later one read replaces the earlier.
	 */
	protected void loadEmailAccounts(ServiceLineFormData formData) {
		Map<Uid, EmailAccountKey> emailAccounts = new HashMap<>();

		for (BsiServiceLineEmailAccount emailAccount : BsiServiceLineEmailAccount.find(formData.getServiceLineKey(), null, null)) {
			emailAccounts.put(emailAccount.getLanguageUid(), emailAccount.getEmailAccountKey());
		}

		formData.setEmailAccounts(emailAccounts);
	}

	/**
	 * Deletes every stored email account of this service line and then inserts one per language
	 * with a non-null account key. A null map leaves none stored.
	 */
	private void storeEmailAccounts(ServiceLineFormData formData) {
		for (BsiServiceLineEmailAccount emailAccount : BsiServiceLineEmailAccount.find(formData.getServiceLineKey(), null, null)) {
			JPA.delete(emailAccount);
		}

		if (formData.getEmailAccounts() == null) {
			return;
		}

		for (Uid languageUid : formData.getEmailAccounts().keySet()) {
			EmailAccountKey emailAccountKey = formData.getEmailAccounts().get(languageUid);
			if (emailAccountKey == null) {
				continue;
			}

			BsiServiceLineEmailAccount slea = ServerDomainRegistry.newJPAEntity(BsiServiceLineEmailAccount.class);
			slea.setCompositeKey(ServiceLineEmailAccountKey.createEx(formData.getServiceLineKey(), languageUid, emailAccountKey));
			JPA.persist(slea);
		}
	}
}
