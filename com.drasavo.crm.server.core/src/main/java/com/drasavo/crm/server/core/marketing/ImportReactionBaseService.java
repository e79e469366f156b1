/*
 * Imports reactions for a marketing action. For each given person number, create finds the
 * action's communications that address that person and do not yet carry the chosen reaction,
 * attaches the reaction, and records the change. prepareCreate and handleFieldChange keep the
 * campaign field in step with the selected action. For each communication, the reaction table is
 * loaded through the assign-reaction service once before and once after the new reaction is
 * persisted. Both snapshots then go to the time machine service, so the first load must stay
 * before the persist and the second after it.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.IAssignReactionBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ImportReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ImportReactionFormParam;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ImportReactionBaseService extends AbstractService implements IImportReactionBaseService {
  @Override
  public void prepareCreate(ImportReactionFormParam param, AbstractFormData data) {
    ImportReactionFormData formData = (ImportReactionFormData) data;
    formData.getAction().setValue(param.getActionKey());
    // The action key comes straight from the param, and the loaded action supplies the campaign
    // key shown in the form.
    BsiAction a = JPA.get(BsiAction.class, formData.getAction().getValue());
    formData.getCampaign().setValue(a.getCampaignKey());
  }

  @Override
  public void create(AbstractFormData data) throws ProcessingException {
    ImportReactionFormData formData = (ImportReactionFormData) data;
    // A missing or empty person number list makes create return at once, so the action check below
    // only runs when there is work to do.
    if (formData.getPersonNoArray() == null || formData.getPersonNoArray().length == 0) return;
    // The veto comes before the loop, so a missing action stops the import before any reaction is
    // persisted.
    if (formData.getAction().getValue() == null) throw new VetoException(TEXTS.get("Action") + ": " + TEXTS.get("InvalidValue"));

    for (String personNo : formData.getPersonNoArray()) {
      // nav for communications
      BsiCommunication_aliased c = new BsiCommunication_aliased("m");
      // Aliases and binds are created anew for each person number, so values bound for one person
      // never leak into the next query.
      BsiCommunicationPerson_aliased cp = new BsiCommunicationPerson_aliased("mr");
      BsiCommunicationReaction_aliased cr = new BsiCommunicationReaction_aliased("mr2");
      // Every value in the query below must be bound through cb, because applyQueryParameters
      // later copies exactly these binds onto the created query.
      CoreBinds cb = new CoreBinds();

      QL.ICondition creCond = null;
      // Without a source system, the person number is matched against the person table's own
      // number column through a subselect.
      if (formData.getSourceSystem().getValue() == null) {
        BsiPerson_aliased p = new BsiPerson_aliased("x");
        creCond = QL.in(
            cp.personKey,
            QL.select(QL.col(p.key))
                .from(p.TABLE)
                .where(QL.eq(p.personNo, cb.setString(personNo))));
      }
      else {
        // person key derived from the source system and the external person number
        creCond = QL.eq(
            cp.personKey,
            bsiutl_.toBsiKey(
                cb.setUid(formData.getSourceSystem().getValue()),
                cb.setLong(318596L),
                cb.setString(personNo)));
      }

      // communications of the action that do not have this reaction yet
      List<CommunicationKey> communicationKeys = cb.applyQueryParameters(
          JPA.createSQL92Query(
              CommunicationKey.class,
              QL.select(QL.col(c.key))
                  .from(c.TABLE)
                  .joinImplicit(c.joinCommunicationPersons, cp.ALIAS)
                  .where(
                      creCond,
                      QL.eq(cp.roleUid, 336472L),
                      QL.eq(cp.communicationKey, c.key),
                      QL.eq(c.actionKey, cb.setActionKey(formData.getAction())),
                      QL.notExistsInTable(cr.TABLE)
                          .where(
                              QL.eq(cr.communicationKey, c.key),
                              QL.eq(cr.reactionAttributeUid, cb.setUid(formData.getReaction()))))

          )).list();

      // reaction
      IAssignReactionBaseService assignReactionSvc = SERVICES.getService(IAssignReactionBaseService.class);
      // The NOT EXISTS filter in the query has already dropped communications that carry this
      // reaction, so each remaining communication gets exactly one new reaction here.
      for (CommunicationKey communicationKey : communicationKeys) {
        // This first form data holds the "before" snapshot of the communication's reaction table,
        // taken before the new reaction exists.
        AbstractFormData oldFormData = DomainRegistry.newFormData(CommunicationFormData.class);
        CommunicationFormParam oldParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
        oldParam.setCommunicationKey(communicationKey);
        oldParam.setActionKey(formData.getAction().getValue());

        ICommunicationObjectFacade oldCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, oldFormData);
        assignReactionSvc.loadReactionTable(oldParam, oldCommFacade.getReactionItems());

        // The reaction's composite key joins the communication key and the chosen reaction value,
        // while the user and creation time come from the current session and clock.
        BsiCommunicationReaction cR = ServerDomainRegistry.newJPAEntity(BsiCommunicationReaction.class);
        cR.setCompositeKey(CommunicationReactionKey.createEx(communicationKey, formData.getReaction().getValue()));
        cR.setUserKey(AbstractCoreServerSession.get().getUserKey());
        cR.setEvtCreate(new Date());
        JPA.persist(cR);

        // A second, separate form data is loaded after persisting, so the two snapshots differ by
        // the new reaction.
        AbstractFormData newFormData = DomainRegistry.newFormData(CommunicationFormData.class);
        CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
        newParam.setCommunicationKey(communicationKey);
        newParam.setActionKey(formData.getAction().getValue());

        ICommunicationObjectFacade newCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, newFormData);
        assignReactionSvc.loadReactionTable(newParam, newCommFacade.getReactionItems());

        ITimemachineBaseService svcTime = SERVICES.getService(ITimemachineBaseService.class);
        // The time machine entry is built by comparing the before and after snapshots for this
        // communication.
        svcTime.createChangedEntry(oldFormData, newFormData, communicationKey, true);
      }
    }
    // The person number list is cleared once all numbers are handled, so the form data handed back
    // by the process service no longer carries it.
    formData.setPersonNoArray(null);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData data, Class<? extends AbstractFormFieldData> f) throws ProcessingException {
    ImportReactionFormData formData = (ImportReactionFormData) data;
    // isAssignableFrom also matches subclasses of the Action field data, so extended forms trigger
    // the same campaign update.
    if (ImportReactionFormData.Action.class.isAssignableFrom(f)) {
      BsiAction a = JPA.get(BsiAction.class, formData.getAction().getValue());
      // When no action is found, the campaign field is emptied instead of keeping a stale value.
      formData.getCampaign().setValue(a == null ? null : a.getCampaignKey());
    }
    return formData;
  }
}
