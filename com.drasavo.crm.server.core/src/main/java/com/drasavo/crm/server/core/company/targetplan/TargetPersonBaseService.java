/*
 * Persists target plan person assignments, each keyed by target plan, person and role and carrying
 * a rating. Create and load move values between TargetPersonFormData and a BsiTargetPlanPerson
 * through two protected mapping methods. Store updates only the rating, and remove deletes rows in
 * bulk with a single query. The permission checks sit in TargetPersonProcessService, which calls
 * this service.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.targetplan.TargetPersonFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPersonFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class TargetPersonBaseService extends AbstractService implements ITargetPersonBaseService {

  @Override
  public void prepareCreate(TargetPersonFormParam param, AbstractFormData abstractFormData) {
    TargetPersonFormData formData = (TargetPersonFormData) abstractFormData;
    // The target plan is read from the parameter key so that the new form already knows its
    // company. The role comes preset from the parameter.
    BsiTargetPlan targetPlan = JPA.get(BsiTargetPlan.class, param.getTargetPlanKey());
    formData.setCompanyKey(targetPlan.getCompanyKey());
    formData.getRole().setValue(param.getRoleUid());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    TargetPersonFormData formData = (TargetPersonFormData) abstractFormData;
    // The key is built from the same three values that fromFormDataToEntityBean uses. The
    // duplicate check and the persisted row therefore address the same key.
    TargetPlanPersonKey key = TargetPlanPersonKey.createEx(formData.getTargetPlanKey(), formData.getPerson().getValue(), formData.getRole().getValue());
    BsiTargetPlanPerson ttp = JPA.get(BsiTargetPlanPerson.class, key);
    if (ttp != null) {
      // An existing assignment with the same plan, person and role is reported as a veto, not
      // overwritten.
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }
    BsiTargetPlanPerson bean = ServerDomainRegistry.newJPAEntity(BsiTargetPlanPerson.class);
    fromFormDataToEntityBean(formData, bean);
    JPA.persist(bean);
  }

  @Override
  public void load(TargetPersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    TargetPersonFormData formData = (TargetPersonFormData) abstractFormData;

    TargetPlanPersonKey key = TargetPlanPersonKey.createEx(param.getTargetPlanKey(), param.getPersonKey(), param.getRoleUid());
    BsiTargetPlanPerson bean = JPA.get(BsiTargetPlanPerson.class, key);
    // The company key is not stored on the assignment, so it is read from the linked target plan
    // after mapping.
    fromEntityBeanToFormData(bean, formData);

    formData.setCompanyKey(bean.getBsiTargetPlan().getCompanyKey());
  }

  @Override
  public void store(AbstractFormData abstractFormData) {
    TargetPersonFormData formData = (TargetPersonFormData) abstractFormData;
    CoreBinds binds = new CoreBinds();

    // The query matches on target plan and person only, with no role. Every role assignment of
    // that person in the plan receives the same rating.
    List<BsiTargetPlanPerson> targetPlanPersons = binds.applyQueryParameters(JPA.createSQL92Query(BsiTargetPlanPerson.class,
        QL.select(QL.col("*"))
            .from("BsiTargetPlanPerson")
            .where(
                QL.eq("targetPlanKey", binds.setTargetPlanKey(formData.getTargetPlanKey())),
                QL.eq("personKey", binds.setPersonKey(formData.getPerson())))))
        .list();
    for (BsiTargetPlanPerson tpp : targetPlanPersons) {
      tpp.setRatingUid(formData.getRating().getValue());
    }
  }

  @Override
  public int remove(TargetPlanKey[] targetKeys, PersonKey[] personKeys, Uid[] roleUids) {
    CoreBinds binds = new CoreBinds();

    // Each column is matched with its own IN list, so the lists act as a cross product, not as
    // aligned tuples. For example, targets {T1}, persons {P1, P2} and roles {R1, R2} can delete up
    // to four rows.
    int deleteCount = binds.applyQueryParameters(JPA.createSQL92Query(BsiTargetPlanPerson.class,
        QL.deleteFrom("BsiTargetPlanPerson")
            .where(
                QL.in("targetPlanKey", binds.setList(targetKeys, TargetPlanKey.class)),
                QL.in("personKey", binds.setList(personKeys, PersonKey.class)),
                QL.in("roleUid", binds.setList(roleUids, Uid.class)))))
        .executeUpdate();

    return deleteCount;
  }

  /**
   * Only the composite key and the rating are copied. The version id is not touched here.
   */
  protected void fromFormDataToEntityBean(TargetPersonFormData formData, BsiTargetPlanPerson bean) throws ProcessingException {
    TargetPlanPersonKey key = TargetPlanPersonKey.createEx(formData.getTargetPlanKey(), formData.getPerson().getValue(), formData.getRole().getValue());
    bean.setCompositeKey(key);
    bean.setRatingUid(formData.getRating().getValue());

  }

  protected void fromEntityBeanToFormData(BsiTargetPlanPerson bean, TargetPersonFormData formData) throws ProcessingException {
    // The target plan key is read from the bean's own property. The person, role and rating fields
    // take their values from the bean's getters.
    formData.setTargetPlanKey(bean.getTargetPlanKey());
    formData.getPerson().setValue(bean.getPersonKey());
    formData.getRole().setValue(bean.getRoleUid());
    formData.getRating().setValue(bean.getRatingUid());

  }
}
