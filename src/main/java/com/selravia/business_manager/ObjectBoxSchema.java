/*
 * Describes ten ObjectBox entities, with their properties and to-one links, and returns a store
 * builder set up with that model. createBoxStore passes the serialized bytes from buildSchemaBytes
 * to a new BoxStoreBuilder, then registers each generated entity info. buildSchemaBytes first
 * records the last-assigned number/uid pairs for entities, indexes and relations, then calls one
 * add method per entity. Each add method follows the same sequence: open the entity, set its
 * number/uid and last property pair, declare its properties, then close it with entityDone before
 * the next entity opens.
 */
package com.selravia.business_manager;

import com.selravia.business_manager.ui.task_changgui.ExecuteImgDB_;
import com.selravia.business_manager.ui.task_changgui.TaskSubmitDB_;
import com.selravia.business_manager.utils.SelraviaErrorLog_;
import com.selravia.outman.models.DataOptionInItemDB_;
import com.selravia.outman.models.OperatorDataSubmitItemDB_;
import com.selravia.outman.models.OperatorImgDB_;
import com.selravia.outman.models.UserModel_;
import com.selravia.outman.models.report_form_list.CommonFormDataBox_;
import com.selravia.outman.models.report_form_list.ReportFormDetailItemBox_;
import com.selravia.outman.models.report_form_list.TfilesItemBox_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the serialized ObjectBox data model and registers every entity info with the store builder.
 */
public class ObjectBoxSchema {
    /**
     * Returns the builder without building it, so the caller still applies its own settings and
     * opens the store. The ten entity infos are registered in the same order that buildSchemaBytes
     * adds the matching entity definitions.
     */
    public static BoxStoreBuilder createBoxStore() {
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(buildSchemaBytes());
        boxStoreBuilder.entity(OperatorImgDB_.__INSTANCE);
        boxStoreBuilder.entity(DataOptionInItemDB_.__INSTANCE);
        boxStoreBuilder.entity(OperatorDataSubmitItemDB_.__INSTANCE);
        boxStoreBuilder.entity(UserModel_.__INSTANCE);
        boxStoreBuilder.entity(TfilesItemBox_.__INSTANCE);
        boxStoreBuilder.entity(ReportFormDetailItemBox_.__INSTANCE);
        boxStoreBuilder.entity(CommonFormDataBox_.__INSTANCE);
        boxStoreBuilder.entity(ExecuteImgDB_.__INSTANCE);
        boxStoreBuilder.entity(TaskSubmitDB_.__INSTANCE);
        boxStoreBuilder.entity(SelraviaErrorLog_.__INSTANCE);
        return boxStoreBuilder;
    }

    /**
     * The three last-assigned pairs are set before any entity is added, and build() serializes
     * everything the add methods declared. Each pair joins a small sequence number to a long uid.
     */
    private static byte[] buildSchemaBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair 12 / 5928935622418863450 repeats the one SelraviaErrorLog passes on its first
        // call, which is the highest entity number in the model. Numbers 10 and 11 belong to no
        // entity here, so entity numbers are not a count of entities.
        modelBuilder.lastEntityId(12, 5928935622418863450L);
        // The index numbers used below run from 1 to 6, one for each relation property. The
        // recorded last index, 7, is therefore above every index this model declares.
        modelBuilder.lastIndexId(7, 6309613471833335344L);
        // No entity below declares a standalone relation. Links appear only as to-one properties,
        // which carry index numbers rather than relation numbers.
        modelBuilder.lastRelationId(1, 2430115808779825018L);
        addOperatorImgDBEntity(modelBuilder);
        addDataOptionInItemDBEntity(modelBuilder);
        addOperatorDataSubmitItemDBEntity(modelBuilder);
        addUserModelEntity(modelBuilder);
        addTfilesItemBoxEntity(modelBuilder);
        addReportFormDetailItemBoxEntity(modelBuilder);
        addCommonFormDataBoxEntity(modelBuilder);
        addExecuteImgDBEntity(modelBuilder);
        addTaskSubmitDBEntity(modelBuilder);
        addSelraviaErrorLogEntity(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * The pair given to lastPropertyId always repeats the pair of the entity's highest-numbered
     * property: here 7, which is operatorId. In every entity, exactly one property has flags 1,
     * and that property is the key.
     */
    private static void addOperatorImgDBEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("OperatorImgDB");
        entity.id(1, 2168250479775080605L).lastPropertyId(7, 2148765556318299783L);
        entity.flags(1);
        entity.property("id", 6).id(1, 8937176518612907871L).flags(1);
        entity.property("uploadStatus", 5).id(2, 3981078829789857609L).flags(2);
        entity.property("imgUrl", 9).id(3, 5501626459333582921L);
        entity.property("date", 9).id(4, 8026491301688325002L);
        entity.property("location", 9).id(5, 7114454987677071384L);
        entity.property("localPath", 9).id(6, 6609116247160434839L);
        // This type-11 property names a target entity and a relation name, so it holds the key of
        // an OperatorDataSubmitItemDB row and links to it as "operator". It takes index 1. All six
        // relation properties in the model share flags 1548.
        entity.property("operatorId", "OperatorDataSubmitItemDB", "operator", 11).id(7, 2148765556318299783L).flags(1548)
                .indexId(1, 2331056792890148432L);
        entity.entityDone();
    }

    /**
     * Both "id" and "_id" are long properties, but only "id" carries flags 1. "_id" is an ordinary
     * column, so the store never uses it as the key.
     */
    private static void addDataOptionInItemDBEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("DataOptionInItemDB");
        entity.id(2, 5360722160632791118L).lastPropertyId(8, 6850274492657161578L);
        entity.flags(1);
        entity.property("id", 6).id(1, 4163915726353632012L).flags(1);
        entity.property("type", 5).id(2, 8102904532790370001L).flags(4);
        entity.property("sn", 9).id(3, 212490095865856955L);
        entity.property("_id", 6).id(4, 1264520026387672719L).flags(4);
        entity.property("optionTitle", 9).id(5, 2159384531958133378L);
        entity.property("isDefault", 1).id(6, 1475103426347066374L).flags(2);
        entity.property("selected", 1).id(7, 7285008639621358435L).flags(2);
        // This is a second link into OperatorDataSubmitItemDB, named "operatorOp", with index 2.
        // OperatorDataSubmitItemDB therefore has incoming links from both this entity and
        // OperatorImgDB.
        entity.property("operatorOpId", "OperatorDataSubmitItemDB", "operatorOp", 11).id(8, 6850274492657161578L).flags(1548)
                .indexId(2, 6162837390385626751L);
        entity.entityDone();
    }

    /**
     * The key is mId. The property named "id" is number 3 with flags 2, so it is a plain stored
     * value and not the row key. This entity has no relation property and appears only as a link
     * target.
     */
    private static void addOperatorDataSubmitItemDBEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("OperatorDataSubmitItemDB");
        entity.id(3, 5002206945343752039L).lastPropertyId(9, 478884881745463643L);
        entity.flags(1);
        entity.property("mId", 6).id(1, 8433251916371108229L).flags(1);
        entity.property("taskId", 6).id(2, 2044458986321760587L).flags(4);
        entity.property("id", 6).id(3, 8664084005856296735L).flags(2);
        entity.property("operateitemName", 9).id(4, 6811570531032388176L);
        entity.property("operateItemValue", 9).id(5, 1137343359770773386L);
        entity.property("imgUrl", 9).id(6, 4986849326942457835L);
        entity.property("formId", 6).id(7, 2057530104013766792L).flags(4);
        entity.property("formName", 9).id(8, 4244935857698923433L);
        entity.property("reportId", 6).id(9, 478884881745463643L).flags(4);
        entity.entityDone();
    }

    /**
     * Property numbers do not follow declaration order. loginType is number 29 but sits after type
     * (8), and isHideScore is number 30 but sits after isDel (26). The highest number, 30, comes
     * from isHideScore, and that is why lastPropertyId is 30.
     */
    private static void addUserModelEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("UserModel");
        entity.id(4, 921235668030887238L).lastPropertyId(30, 8777692411990772932L);
        entity.flags(1);
        entity.property("mId", 6).id(1, 3373328107015713596L).flags(1);
        entity.property("createUserId", 5).id(2, 1050510404364988601L).flags(4);
        entity.property("userId", 6).id(3, 3932475869958775894L).flags(4);
        entity.property("dptName", 9).id(4, 3771558783558708621L);
        entity.property("modifyUserId", 5).id(5, 5955054441309709353L).flags(4);
        entity.property("remark", 9).id(6, 4256983745288120578L);
        entity.property("roleType", 5).id(7, 4428763016882728435L).flags(4);
        entity.property("type", 5).id(8, 6462661051778832072L).flags(4);
        // Number 29 sits among the early properties. Each property keeps its number and uid
        // wherever it is declared.
        entity.property("loginType", 5).id(29, 4967709158303905284L).flags(4);
        entity.property("orgId", 6).id(9, 7495358917917330136L).flags(4);
        entity.property("password", 9).id(10, 4999667695909640933L);
        entity.property("loginTime", 9).id(11, 5803089544765641463L);
        entity.property("modifyTime", 9).id(12, 8728548698602706213L);
        entity.property("bizName", 9).id(13, 6585648014204444921L);
        entity.property("email", 9).id(14, 4924171433820552437L);
        entity.property("salt", 9).id(15, 8512273667397597514L);
        entity.property("roleId", 5).id(16, 7353267102329674902L).flags(4);
        entity.property("sex", 5).id(17, 6899863386675141988L).flags(4);
        entity.property("mobile", 9).id(18, 1380301875197783505L);
        entity.property("pushToken", 9).id(19, 5066415506042145531L);
        entity.property("realName", 9).id(20, 1891760986581348365L);
        entity.property("userToken", 9).id(21, 1217834071896645008L);
        entity.property("dptIds", 9).id(22, 2878034244725062086L);
        entity.property("headImgUrl", 9).id(23, 3321233072784440413L);
        entity.property("createTime", 9).id(24, 8123202888569541280L);
        entity.property("roleName", 9).id(25, 3992280009125055091L);
        entity.property("isDel", 1).id(26, 6306914846795758569L).flags(4);
        entity.property("isHideScore", 1).id(30, 8777692411990772932L).flags(4);
        entity.property("status", 5).id(27, 2952619683581573514L).flags(4);
        entity.property("username", 9).id(28, 3083727752382867140L);
        entity.entityDone();
    }

    /**
     * Properties 1 to 13 are plain columns. Number 14 is the only link and also the highest
     * number, so it sets lastPropertyId.
     */
    private static void addTfilesItemBoxEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("TfilesItemBox");
        entity.id(5, 7273324227340762482L).lastPropertyId(14, 7256268206484922394L);
        entity.flags(1);
        entity.property("id", 6).id(1, 4599814172654637345L).flags(1);
        entity.property("isUse", 1).id(2, 8456089671451819106L).flags(2);
        entity.property("createUserId", 6).id(3, 8566474016844378911L).flags(2);
        entity.property("modifyTime", 9).id(4, 8626909426962188195L);
        entity.property("createTime", 9).id(5, 4709537766860329125L);
        entity.property("name", 9).id(6, 5656961681411938174L);
        entity.property("modifyUserId", 6).id(7, 6276254981341629335L).flags(2);
        entity.property("fileUrl", 9).id(8, 7523427980040600498L);
        entity.property("_id", 6).id(9, 4444487470860157038L).flags(2);
        entity.property("source", 5).id(10, 1723945219560281553L).flags(2);
        entity.property("type", 5).id(11, 4773991263839469902L).flags(2);
        entity.property("isDel", 1).id(12, 5551254562591310206L).flags(2);
        entity.property("orgId", 6).id(13, 1885156302486863574L).flags(2);
        // This links each file row to one ReportFormDetailItemBox as "formitemData" and takes
        // index 3.
        entity.property("formitemDataId", "ReportFormDetailItemBox", "formitemData", 11).id(14, 7256268206484922394L).flags(1548)
                .indexId(3, 6904622672175339447L);
        entity.entityDone();
    }

    /**
     * All numbers from 1 to 23 are used. The two relation properties, 16 and 17, are declared
     * last, so the highest number, 23, belongs to validationExpression and not to the final
     * declaration.
     */
    private static void addReportFormDetailItemBoxEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ReportFormDetailItemBox");
        entity.id(6, 9052383541752075668L).lastPropertyId(23, 1843777320969779535L);
        entity.flags(1);
        entity.property("id", 6).id(1, 8822446402337143091L).flags(1);
        entity.property("isValidate", 1).id(2, 8874272452676811082L).flags(2);
        entity.property("formMainId", 6).id(3, 7994380762036489181L).flags(2);
        entity.property("componentType", 5).id(4, 2174799780600641237L).flags(2);
        entity.property("componentValue", 9).id(5, 920600769093789050L);
        entity.property("optionTitle", 9).id(6, 197856612387205385L);
        entity.property("isDefault", 1).id(7, 3194320190396289314L).flags(2);
        entity.property("selected", 1).id(8, 8264761205953637652L).flags(2);
        entity.property("componentId", 6).id(9, 6675689522592961536L).flags(2);
        entity.property("formName", 9).id(10, 235279560915270774L);
        entity.property("defaultValue", 9).id(11, 5114875034158853137L);
        entity.property("optionId", 6).id(12, 7634651864814987365L).flags(2);
        entity.property("title", 9).id(13, 6112168034657844337L);
        entity.property("imgUseAlbumEnable", 1).id(14, 5444232861023590014L).flags(4);
        entity.property("prompt", 9).id(15, 2102069867830656586L);
        entity.property("isNa", 1).id(18, 3675585305906453014L).flags(4);
        entity.property("isNaValue", 1).id(19, 5780879337386141512L).flags(4);
        entity.property("isRed", 1).id(20, 762579695846881091L).flags(4);
        entity.property("isValidationStatistics", 1).id(21, 2454699128575353908L).flags(4);
        entity.property("textType", 5).id(22, 7141264899436646361L).flags(4);
        entity.property("validationExpression", 9).id(23, 1843777320969779535L);
        // This links a form item to its CommonFormDataBox row as "formData" and takes index 4.
        entity.property("formDataId", "CommonFormDataBox", "formData", 11).id(16, 152036378379475087L).flags(1548)
                .indexId(4, 5817845384165856609L);
        // The target is this same entity, so one ReportFormDetailItemBox row can point to another
        // row of the same entity through "optionsItem". It takes index 5.
        entity.property("optionsItemId", "ReportFormDetailItemBox", "optionsItem", 11).id(17, 5781782414886669598L).flags(1548)
                .indexId(5, 5963036713869530564L);
        entity.entityDone();
    }

    /**
     * This entity has no relation property. It is reached only through formDataId on
     * ReportFormDetailItemBox.
     */
    private static void addCommonFormDataBoxEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("CommonFormDataBox");
        entity.id(7, 3281872309863604475L).lastPropertyId(11, 6922476651220996153L);
        entity.flags(1);
        entity.property("id", 6).id(1, 172595972827759614L).flags(1);
        entity.property("formId", 6).id(2, 2007252679574654648L).flags(4);
        entity.property("formName", 9).id(3, 842571889658622483L);
        entity.property("parentFormId", 6).id(4, 5419018854897064041L).flags(2);
        entity.property("unionId", 6).id(5, 3908325928058876246L).flags(4);
        entity.property("unionType", 5).id(6, 2172344978094573776L).flags(4);
        entity.property("reportId", 6).id(7, 6617526410594035179L).flags(4);
        entity.property("reporterName", 9).id(8, 2098327449447749848L);
        entity.property("reporterDptName", 9).id(9, 8894708847705147723L);
        entity.property("checkDate", 9).id(10, 7296119379654647191L);
        entity.property("serialNumber", 9).id(11, 6922476651220996153L);
        entity.entityDone();
    }

    /**
     * The columns repeat OperatorImgDB's upload status, image URL, date, location and local path,
     * and add name and progress. The link goes to TaskSubmitDB instead of
     * OperatorDataSubmitItemDB.
     */
    private static void addExecuteImgDBEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ExecuteImgDB");
        entity.id(8, 8989438036832258273L).lastPropertyId(9, 4363228453144926941L);
        entity.flags(1);
        entity.property("id", 6).id(1, 1877646734212694294L).flags(1);
        entity.property("name", 9).id(2, 490322372626854670L);
        entity.property("uploadStatus", 5).id(3, 7293106420059038000L).flags(2);
        entity.property("progress", 5).id(4, 7227727977565992523L).flags(4);
        entity.property("imgUrl", 9).id(5, 7418038606008346523L);
        entity.property("date", 9).id(6, 1981410177183303559L);
        entity.property("location", 9).id(7, 480925394086740592L);
        entity.property("localPath", 9).id(8, 2035200126751793329L);
        // This links each image row to one TaskSubmitDB row as "task". Index 6 is the highest
        // index number declared anywhere in the model.
        entity.property("taskId", "TaskSubmitDB", "task", 11).id(9, 4363228453144926941L).flags(1548)
                .indexId(6, 8873864129831500976L);
        entity.entityDone();
    }

    /**
     * The key, "id", is property number 6 and not the first property. Key status comes from flags
     * 1, not from position. digitalItemValue is the only type-7 property in the model.
     */
    private static void addTaskSubmitDBEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("TaskSubmitDB");
        entity.id(9, 1549940698936201211L).lastPropertyId(10, 3915243171808192853L);
        entity.flags(1);
        entity.property("taskSubID", 9).id(1, 3796119132267674098L);
        entity.property("taskSubPerHeadUrl", 9).id(2, 1388812364655376725L);
        entity.property("taskSubTime", 6).id(3, 3757663986238999859L).flags(4);
        entity.property("workText", 9).id(4, 8979632857878297441L);
        entity.property("digitalItemValue", 7).id(5, 5549935294922206877L).flags(2);
        entity.property("id", 6).id(6, 3633287054076194120L).flags(1);
        entity.property("workID", 9).id(7, 4233445295686547965L);
        entity.property("subID", 9).id(8, 345976676721758232L);
        entity.property("workType", 5).id(9, 1130579362533506308L).flags(4);
        entity.property("taskItemID", 6).id(10, 3915243171808192853L).flags(4);
        entity.entityDone();
    }

    /**
     * Entity number 12 and its uid match the lastEntityId pair set in buildSchemaBytes. With only
     * two properties, lastPropertyId is the pair of msg.
     */
    private static void addSelraviaErrorLogEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SelraviaErrorLog");
        entity.id(12, 5928935622418863450L).lastPropertyId(2, 783824951746674649L);
        entity.flags(1);
        entity.property("id", 6).id(1, 2653965900156146131L).flags(1);
        entity.property("msg", 9).id(2, 783824951746674649L);
        entity.entityDone();
    }
}
