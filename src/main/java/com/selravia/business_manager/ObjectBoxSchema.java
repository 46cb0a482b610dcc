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

import io.objectbox.b_2;
import io.objectbox.e_2;

/**
 * Builds the serialized ObjectBox data model and registers every entity info with the store builder.
 */
public class ObjectBoxSchema {
    public static b_2 createBoxStore() {
        // Registers the same ten entities, in the same order, that buildSchemaBytes adds to the
        // model. The two lists are kept in step.
        b_2 boxStoreBuilder = new b_2(buildSchemaBytes());
        boxStoreBuilder.e(OperatorImgDB_.__INSTANCE);
        boxStoreBuilder.e(DataOptionInItemDB_.__INSTANCE);
        boxStoreBuilder.e(OperatorDataSubmitItemDB_.__INSTANCE);
        boxStoreBuilder.e(UserModel_.__INSTANCE);
        boxStoreBuilder.e(TfilesItemBox_.__INSTANCE);
        boxStoreBuilder.e(ReportFormDetailItemBox_.__INSTANCE);
        boxStoreBuilder.e(CommonFormDataBox_.__INSTANCE);
        boxStoreBuilder.e(ExecuteImgDB_.__INSTANCE);
        boxStoreBuilder.e(TaskSubmitDB_.__INSTANCE);
        boxStoreBuilder.e(SelraviaErrorLog_.__INSTANCE);
        return boxStoreBuilder;
    }

    /**
     * Each add method follows one pattern. First comes the entity number and uid, then a pair that
     * matches its highest property. After that, each property is listed with its own number and
     * uid pair.
     */
    private static byte[] buildSchemaBytes() {
        e_2 modelBuilder = new e_2();
        // The pair 12 / 5928935622418863450 repeats the one SelraviaErrorLog passes on its first
        // call, which is the highest entity number in the model. Numbers 10 and 11 belong to no
        // entity here, so entity numbers are not a count of entities.
        modelBuilder.d(12, 5928935622418863450L);
        modelBuilder.e(7, 6309613471833335344L);
        modelBuilder.f(1, 2430115808779825018L);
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
        return modelBuilder.a();
    }

    private static void addOperatorImgDBEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("OperatorImgDB");
        // The second pair repeats the highest-numbered property of the entity, here operatorId (7
        // / 2148765556318299783). Every entity in this file keeps that match.
        entity.e(1, 2168250479775080605L).f(7, 2148765556318299783L);
        entity.d(1);
        entity.g("id", 6).d(1, 8937176518612907871L).c(1);
        entity.g("uploadStatus", 5).d(2, 3981078829789857609L).c(2);
        entity.g("imgUrl", 9).d(3, 5501626459333582921L);
        entity.g("date", 9).d(4, 8026491301688325002L);
        entity.g("location", 9).d(5, 7114454987677071384L);
        entity.g("localPath", 9).d(6, 6609116247160434839L);
        // The target name must match the name given to the OperatorDataSubmitItemDB entity. The
        // trailing pairs on relation lines are numbered across the whole model rather than per
        // entity: 1 here, 2 in DataOptionInItemDB, 3 in TfilesItemBox, 4 and 5 in
        // ReportFormDetailItemBox, and 6 in ExecuteImgDB.
        entity.i("operatorId", "OperatorDataSubmitItemDB", "operator", 11).d(7, 2148765556318299783L).c(1548)
                .e(1, 2331056792890148432L);
        entity.c();
    }

    private static void addDataOptionInItemDBEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("DataOptionInItemDB");
        entity.e(2, 5360722160632791118L).f(8, 6850274492657161578L);
        entity.d(1);
        entity.g("id", 6).d(1, 4163915726353632012L).c(1);
        entity.g("type", 5).d(2, 8102904532790370001L).c(4);
        entity.g("sn", 9).d(3, 212490095865856955L);
        entity.g("_id", 6).d(4, 1264520026387672719L).c(4);
        entity.g("optionTitle", 9).d(5, 2159384531958133378L);
        entity.g("isDefault", 1).d(6, 1475103426347066374L).c(2);
        entity.g("selected", 1).d(7, 7285008639621358435L).c(2);
        entity.i("operatorOpId", "OperatorDataSubmitItemDB", "operatorOp", 11).d(8, 6850274492657161578L).c(1548)
                .e(2, 6162837390385626751L);
        entity.c();
    }

    private static void addOperatorDataSubmitItemDBEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("OperatorDataSubmitItemDB");
        entity.e(3, 5002206945343752039L).f(9, 478884881745463643L);
        entity.d(1);
        entity.g("mId", 6).d(1, 8433251916371108229L).c(1);
        entity.g("taskId", 6).d(2, 2044458986321760587L).c(4);
        entity.g("id", 6).d(3, 8664084005856296735L).c(2);
        entity.g("operateitemName", 9).d(4, 6811570531032388176L);
        entity.g("operateItemValue", 9).d(5, 1137343359770773386L);
        entity.g("imgUrl", 9).d(6, 4986849326942457835L);
        entity.g("formId", 6).d(7, 2057530104013766792L).c(4);
        entity.g("formName", 9).d(8, 4244935857698923433L);
        entity.g("reportId", 6).d(9, 478884881745463643L).c(4);
        entity.c();
    }

    private static void addUserModelEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("UserModel");
        // The pair 30 / 8777692411990772932 repeats isHideScore. That is the highest property
        // number in UserModel, though it is not the last line.
        entity.e(4, 921235668030887238L).f(30, 8777692411990772932L);
        entity.d(1);
        entity.g("mId", 6).d(1, 3373328107015713596L).c(1);
        entity.g("createUserId", 5).d(2, 1050510404364988601L).c(4);
        entity.g("userId", 6).d(3, 3932475869958775894L).c(4);
        entity.g("dptName", 9).d(4, 3771558783558708621L);
        entity.g("modifyUserId", 5).d(5, 5955054441309709353L).c(4);
        entity.g("remark", 9).d(6, 4256983745288120578L);
        entity.g("roleType", 5).d(7, 4428763016882728435L).c(4);
        entity.g("type", 5).d(8, 6462661051778832072L).c(4);
        // loginType carries 29 while sitting between 8 and 9, and isHideScore carries 30 ahead of
        // 27. Numbers travel with the property, not with its place in this list, so moving lines
        // around keeps every number.
        entity.g("loginType", 5).d(29, 4967709158303905284L).c(4);
        entity.g("orgId", 6).d(9, 7495358917917330136L).c(4);
        entity.g("password", 9).d(10, 4999667695909640933L);
        entity.g("loginTime", 9).d(11, 5803089544765641463L);
        entity.g("modifyTime", 9).d(12, 8728548698602706213L);
        entity.g("bizName", 9).d(13, 6585648014204444921L);
        entity.g("email", 9).d(14, 4924171433820552437L);
        entity.g("salt", 9).d(15, 8512273667397597514L);
        entity.g("roleId", 5).d(16, 7353267102329674902L).c(4);
        entity.g("sex", 5).d(17, 6899863386675141988L).c(4);
        entity.g("mobile", 9).d(18, 1380301875197783505L);
        entity.g("pushToken", 9).d(19, 5066415506042145531L);
        entity.g("realName", 9).d(20, 1891760986581348365L);
        entity.g("userToken", 9).d(21, 1217834071896645008L);
        entity.g("dptIds", 9).d(22, 2878034244725062086L);
        entity.g("headImgUrl", 9).d(23, 3321233072784440413L);
        entity.g("createTime", 9).d(24, 8123202888569541280L);
        entity.g("roleName", 9).d(25, 3992280009125055091L);
        entity.g("isDel", 1).d(26, 6306914846795758569L).c(4);
        entity.g("isHideScore", 1).d(30, 8777692411990772932L).c(4);
        entity.g("status", 5).d(27, 2952619683581573514L).c(4);
        entity.g("username", 9).d(28, 3083727752382867140L);
        entity.c();
    }

    private static void addTfilesItemBoxEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("TfilesItemBox");
        entity.e(5, 7273324227340762482L).f(14, 7256268206484922394L);
        entity.d(1);
        entity.g("id", 6).d(1, 4599814172654637345L).c(1);
        entity.g("isUse", 1).d(2, 8456089671451819106L).c(2);
        entity.g("createUserId", 6).d(3, 8566474016844378911L).c(2);
        entity.g("modifyTime", 9).d(4, 8626909426962188195L);
        entity.g("createTime", 9).d(5, 4709537766860329125L);
        entity.g("name", 9).d(6, 5656961681411938174L);
        entity.g("modifyUserId", 6).d(7, 6276254981341629335L).c(2);
        entity.g("fileUrl", 9).d(8, 7523427980040600498L);
        entity.g("_id", 6).d(9, 4444487470860157038L).c(2);
        entity.g("source", 5).d(10, 1723945219560281553L).c(2);
        entity.g("type", 5).d(11, 4773991263839469902L).c(2);
        entity.g("isDel", 1).d(12, 5551254562591310206L).c(2);
        entity.g("orgId", 6).d(13, 1885156302486863574L).c(2);
        // Links each TfilesItemBox to a ReportFormDetailItemBox. Because property 14 is the
        // entity's highest number, its pair is also the one repeated in the entity header.
        entity.i("formitemDataId", "ReportFormDetailItemBox", "formitemData", 11).d(14, 7256268206484922394L).c(1548)
                .e(3, 6904622672175339447L);
        entity.c();
    }

    private static void addReportFormDetailItemBoxEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("ReportFormDetailItemBox");
        // The second pair comes from validationExpression (23), not from the relation properties
        // listed last, because those carry the lower numbers 16 and 17.
        entity.e(6, 9052383541752075668L).f(23, 1843777320969779535L);
        entity.d(1);
        entity.g("id", 6).d(1, 8822446402337143091L).c(1);
        entity.g("isValidate", 1).d(2, 8874272452676811082L).c(2);
        entity.g("formMainId", 6).d(3, 7994380762036489181L).c(2);
        entity.g("componentType", 5).d(4, 2174799780600641237L).c(2);
        entity.g("componentValue", 9).d(5, 920600769093789050L);
        entity.g("optionTitle", 9).d(6, 197856612387205385L);
        entity.g("isDefault", 1).d(7, 3194320190396289314L).c(2);
        entity.g("selected", 1).d(8, 8264761205953637652L).c(2);
        entity.g("componentId", 6).d(9, 6675689522592961536L).c(2);
        entity.g("formName", 9).d(10, 235279560915270774L);
        entity.g("defaultValue", 9).d(11, 5114875034158853137L);
        entity.g("optionId", 6).d(12, 7634651864814987365L).c(2);
        entity.g("title", 9).d(13, 6112168034657844337L);
        entity.g("imgUseAlbumEnable", 1).d(14, 5444232861023590014L).c(4);
        entity.g("prompt", 9).d(15, 2102069867830656586L);
        entity.g("isNa", 1).d(18, 3675585305906453014L).c(4);
        entity.g("isNaValue", 1).d(19, 5780879337386141512L).c(4);
        entity.g("isRed", 1).d(20, 762579695846881091L).c(4);
        entity.g("isValidationStatistics", 1).d(21, 2454699128575353908L).c(4);
        entity.g("textType", 5).d(22, 7141264899436646361L).c(4);
        entity.g("validationExpression", 9).d(23, 1843777320969779535L);
        entity.i("formDataId", "CommonFormDataBox", "formData", 11).d(16, 152036378379475087L).c(1548)
                .e(4, 5817845384165856609L);
        // optionsItem points back at ReportFormDetailItemBox itself, so rows of this entity can
        // refer to other rows of the same entity.
        entity.i("optionsItemId", "ReportFormDetailItemBox", "optionsItem", 11).d(17, 5781782414886669598L).c(1548)
                .e(5, 5963036713869530564L);
        entity.c();
    }

    private static void addCommonFormDataBoxEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("CommonFormDataBox");
        entity.e(7, 3281872309863604475L).f(11, 6922476651220996153L);
        entity.d(1);
        entity.g("id", 6).d(1, 172595972827759614L).c(1);
        entity.g("formId", 6).d(2, 2007252679574654648L).c(4);
        entity.g("formName", 9).d(3, 842571889658622483L);
        entity.g("parentFormId", 6).d(4, 5419018854897064041L).c(2);
        entity.g("unionId", 6).d(5, 3908325928058876246L).c(4);
        entity.g("unionType", 5).d(6, 2172344978094573776L).c(4);
        entity.g("reportId", 6).d(7, 6617526410594035179L).c(4);
        entity.g("reporterName", 9).d(8, 2098327449447749848L);
        entity.g("reporterDptName", 9).d(9, 8894708847705147723L);
        entity.g("checkDate", 9).d(10, 7296119379654647191L);
        entity.g("serialNumber", 9).d(11, 6922476651220996153L);
        entity.c();
    }

    private static void addExecuteImgDBEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("ExecuteImgDB");
        entity.e(8, 8989438036832258273L).f(9, 4363228453144926941L);
        entity.d(1);
        entity.g("id", 6).d(1, 1877646734212694294L).c(1);
        entity.g("name", 9).d(2, 490322372626854670L);
        entity.g("uploadStatus", 5).d(3, 7293106420059038000L).c(2);
        entity.g("progress", 5).d(4, 7227727977565992523L).c(4);
        entity.g("imgUrl", 9).d(5, 7418038606008346523L);
        entity.g("date", 9).d(6, 1981410177183303559L);
        entity.g("location", 9).d(7, 480925394086740592L);
        entity.g("localPath", 9).d(8, 2035200126751793329L);
        // Links each ExecuteImgDB to a TaskSubmitDB. Its pair 9 / 4363228453144926941 is the one
        // repeated in the entity header.
        entity.i("taskId", "TaskSubmitDB", "task", 11).d(9, 4363228453144926941L).c(1548)
                .e(6, 8873864129831500976L);
        entity.c();
    }

    private static void addTaskSubmitDBEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("TaskSubmitDB");
        entity.e(9, 1549940698936201211L).f(10, 3915243171808192853L);
        entity.d(1);
        entity.g("taskSubID", 9).d(1, 3796119132267674098L);
        entity.g("taskSubPerHeadUrl", 9).d(2, 1388812364655376725L);
        entity.g("taskSubTime", 6).d(3, 3757663986238999859L).c(4);
        entity.g("workText", 9).d(4, 8979632857878297441L);
        entity.g("digitalItemValue", 7).d(5, 5549935294922206877L).c(2);
        // In TaskSubmitDB the property named id is number 6, and numbering starts at taskSubID. No
        // entity's id field can be assumed to be property 1.
        entity.g("id", 6).d(6, 3633287054076194120L).c(1);
        entity.g("workID", 9).d(7, 4233445295686547965L);
        entity.g("subID", 9).d(8, 345976676721758232L);
        entity.g("workType", 5).d(9, 1130579362533506308L).c(4);
        entity.g("taskItemID", 6).d(10, 3915243171808192853L).c(4);
        entity.c();
    }

    private static void addSelraviaErrorLogEntity(e_2 modelBuilder) {
        e_2.a entity = modelBuilder.c("SelraviaErrorLog");
        // This is the same number and uid pair that the model header at the top of
        // buildSchemaBytes carries.
        entity.e(12, 5928935622418863450L).f(2, 783824951746674649L);
        entity.d(1);
        entity.g("id", 6).d(1, 2653965900156146131L).c(1);
        entity.g("msg", 9).d(2, 783824951746674649L);
        entity.c();
    }
}
