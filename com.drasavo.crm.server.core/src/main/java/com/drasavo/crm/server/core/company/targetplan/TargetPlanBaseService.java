/*
 * Maps target plan form data to and from the stored target plan entity, and deletes target plans
 * together with their dependent rows. create persists a fresh entity, copies the form values onto
 * it and returns the new key on the form data. loadDetail and storeDetail both resolve the entity
 * through getEntityBean and then copy values in one direction. remove deletes red flags through
 * the red-flag service, then analysis, competitor and person rows, and only then the plans
 * themselves, so child rows are gone before their parent.
 */
package com.drasavo.crm.server.core.company.targetplan;

import static org.eclipse.scout.ql.QL.in;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanDetailFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanDetailFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TargetPlanBaseService extends AbstractService implements ITargetPlanBaseService {

    @Override
    public void create(AbstractFormData abstractFormData) {
        // The caller must pass a TargetPlanDetailFormData; any other form data subclass fails here
        // with a ClassCastException.
        TargetPlanDetailFormData formData = (TargetPlanDetailFormData) abstractFormData;
        // The entity is persisted while still empty, and the copy below then writes onto that
        // managed instance.
        BsiTargetPlan tpTarget = ServerDomainRegistry.newJPAEntity(BsiTargetPlan.class);
        JPA.persist(tpTarget);

        fromFormDataToEntityBean(formData, tpTarget);
        // The key is read after persist. It goes back on the form data, which is how a later
        // storeDetail finds the same row.
        formData.setTargetKey(tpTarget.getKey());
    }

    @Override
    public void loadDetail(TargetPlanDetailFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
        TargetPlanDetailFormData formData = (TargetPlanDetailFormData) abstractFormData;
        // A null key or a missing row raises a veto from getEntityBean, so nothing is copied into
        // the form.
        BsiTargetPlan tpTarget = this.getEntityBean(param.getTargetPlanKey());
        fromEntityBeanToFormData(formData, tpTarget);
    }

    @Override
    public void storeDetail(AbstractFormData abstractFormData) throws ProcessingException {
        TargetPlanDetailFormData formData = (TargetPlanDetailFormData) abstractFormData;
        // This relies on the target key already being on the form data, because
        // fromEntityBeanToFormData never sets it.
        BsiTargetPlan tpTarget = this.getEntityBean(formData.getTargetKey());
        fromFormDataToEntityBean(formData, tpTarget);
    }

    protected BsiTargetPlan getEntityBean(TargetPlanKey key) throws VetoException {
        // Checking for null first turns a missing key into a user-facing veto instead of a lookup
        // with a null key.
        if (key == null) {
            throw new VetoException(TEXTS.get("InvalidValue"));
        }
        BsiTargetPlan tpTarget = JPA.get(BsiTargetPlan.class, key);
        if (tpTarget == null) {
            throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("TargetPlan")));
        }
        return tpTarget;
    }

    /**
     * Every field is overwritten, null values included, so a cleared form field also clears the
     * stored value.
     */
    protected void fromFormDataToEntityBean(TargetPlanDetailFormData formData, BsiTargetPlan tpTarget) {
        tpTarget.setCompanyKey(formData.getCompanyKey());
        tpTarget.setDisplayName(formData.getName().getValue());
        tpTarget.setEvtStart(formData.getTimeFrom().getValue());
        tpTarget.setEvtEnd(formData.getTimeTo().getValue());
        tpTarget.setMatrixUid(formData.getStrategy().getValue());
        tpTarget.setTextLob(formData.getNotes().getValue());
    }

    /**
     * Mirrors fromFormDataToEntityBean field for field, except that the target key is not copied
     * back.
     */
    protected void fromEntityBeanToFormData(TargetPlanDetailFormData formData, BsiTargetPlan tpTarget) {
        formData.getName().setValue(tpTarget.getDisplayName());
        formData.getTimeFrom().setValue(tpTarget.getEvtStart());
        formData.getTimeTo().setValue(tpTarget.getEvtEnd());
        formData.getStrategy().setValue(tpTarget.getMatrixUid());
        formData.getNotes().setValue(tpTarget.getTextLob());
        formData.setCompanyKey(tpTarget.getCompanyKey());
    }

    @Override
    public int remove(TargetPlanKey[] targetKeys) {

        // One bind container serves every statement in remove; it is cleared once after the
        // red-flag query.
        CoreBinds binds = new CoreBinds();

        // first remove all TpRedFlags
        TargetPlanRedFlagKey[] redFlagKeys = binds.applyQueryParameters(
            JPA.createSQL92Query(
                TargetPlanRedFlagKey.class,
                QL.selectDistinct("key")
                    .from("BsiTargetPlanRedFlag")
                    .where(
                        in("targetPlanKey", binds.setList(targetKeys, TargetPlanKey.class)))))
            .arrayResult();
        // The red-flag service is only called when at least one red flag was found, so a null or
        // empty result skips it.
        if (redFlagKeys != null && redFlagKeys.length > 0) {
            SERVICES.getService(ITargetPlanRedFlagBaseService.class).remove(redFlagKeys);
        }

        // Clearing drops the red-flag query's bind so the key list can be registered fresh for the
        // four delete statements.
        binds.clear();
        // The same bind name is reused by all four deletes, so they all act on exactly the same
        // key list.
        String targetKeysBind = binds.setList(targetKeys, TargetPlanKey.class);

        // remove targetPlanAnalysis
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                QL.deleteFrom("BsiTargetPlanAnalysis")
                    .where(
                        in("targetPlanKey", targetKeysBind))))
            .executeUpdate();

        // remove multivalue competitors
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                QL.deleteFrom("BsiTargetPlanCompetitor")
                    .where(
                        in("targetPlanKey", targetKeysBind))))
            .executeUpdate();

        // remove multivalue persons
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                QL.deleteFrom("BsiTargetPlanPerson")
                    .where(
                        in("targetPlanKey", targetKeysBind))))
            .executeUpdate();

        // delete the target plans
        int deleteCount = binds.applyQueryParameters(
            JPA.createSQL92Query(
                QL.deleteFrom("BsiTargetPlan")
                    .where(
                        in("key", targetKeysBind))))
            .executeUpdate();

        // Only rows deleted from BsiTargetPlan are counted, not child rows. For example, three
        // keys of which two exist give 2.
        return deleteCount;
    }
}
