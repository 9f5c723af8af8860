/*
 * Builds the ObjectBox schema for the app's stored types and passes it, with each entity's
 * generated info object, to a BoxStoreBuilder. getModel() runs one private build method per entity
 * against a single shared ModelBuilder and serializes the result to bytes. builder() then hands
 * those bytes to the BoxStoreBuilder constructor and registers the 17 matching EntityInfo
 * instances. Every entity, property, index and relation carries a small id paired with a long uid.
 * The database matches stored data to this model through those pairs, so they must stay as they
 * are for data already written to remain readable.
 */
package com.video.cotton.bean;

import com.video.cotton.bean.comic.DBComic_;
import com.video.cotton.bean.novel.DBBookChapter_;
import com.video.cotton.bean.novel.DBBook_;
import com.video.cotton.bean.novel.rule.DBRuleBean_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static methods; builder() is the single public entry point, and everything else feeds
 * it the model bytes.
 */
public class MyObjectBox {

 /**
  * Returns a fresh builder on each call, rebuilding the model bytes every time. The entity() calls
  * name the same 17 types, in the same alphabetical order, as the build methods called in
  * getModel(). Adding or removing an entity therefore means changing both lists together.
  */
 public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
     builder.entity(DBBook_.__INSTANCE);
     builder.entity(DBBookChapter_.__INSTANCE);
     builder.entity(DBCollectData_.__INSTANCE);
     builder.entity(DBComic_.__INSTANCE);
     builder.entity(DBContentRule_.__INSTANCE);
     builder.entity(DBDownVideo_.__INSTANCE);
     builder.entity(DBHeader_.__INSTANCE);
     builder.entity(DBHistory_.__INSTANCE);
     builder.entity(DBListRule_.__INSTANCE);
     builder.entity(DBParam_.__INSTANCE);
     builder.entity(DBParse_.__INSTANCE);
     builder.entity(DBRule_.__INSTANCE);
     builder.entity(DBRuleBean_.__INSTANCE);
     builder.entity(DBSearchRule_.__INSTANCE);
     builder.entity(DBSeries_.__INSTANCE);
     builder.entity(DBVideoData_.__INSTANCE);
     builder.entity(SearchRuleData_.__INSTANCE);
        return builder;
  }

    /**
     * Each build method adds one entity to the shared ModelBuilder and must close it with
     * entityDone() before the next one starts; build() then serializes everything into the byte
     * array that builder() consumes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last* calls record the highest id issued of each kind, so new items are numbered
        // above them. Entity ids reach 24, although the highest entity here is 23 (DBCollectData).
        // Index 18 with its uid is the contentRuleId index on DBRule, and relation 4 with its uid
        // is the headers relation on DBSearchRule. Each pair must exactly equal the item it names.
        modelBuilder.lastEntityId(24, 4681719160273326451L);
        modelBuilder.lastIndexId(18, 3544200222299152692L);
        modelBuilder.lastRelationId(4, 14703853769233086L);
        buildEntityDBBook(modelBuilder);
        buildEntityDBBookChapter(modelBuilder);
        buildEntityDBCollectData(modelBuilder);
        buildEntityDBComic(modelBuilder);
        buildEntityDBContentRule(modelBuilder);
        buildEntityDBDownVideo(modelBuilder);
        buildEntityDBHeader(modelBuilder);
        buildEntityDBHistory(modelBuilder);
        buildEntityDBListRule(modelBuilder);
        buildEntityDBParam(modelBuilder);
        buildEntityDBParse(modelBuilder);
        buildEntityDBRule(modelBuilder);
        buildEntityDBRuleBean(modelBuilder);
        buildEntityDBSearchRule(modelBuilder);
        buildEntityDBSeries(modelBuilder);
        buildEntityDBVideoData(modelBuilder);
        buildEntitySearchRuleData(modelBuilder);
        return modelBuilder.build();
    }


    /**
     * Type codes passed to property() follow ObjectBox PropertyType: 1 boolean, 5 int, 6 long, 9
     * string, 11 a to-one relation id. On a property, flag 1 marks the primary key. On the entity,
     * flags(1) lets ObjectBox create objects through the no-argument constructor.
     */
    private static void buildEntityDBBook(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBBook");
        // lastPropertyId(13, ...) repeats the id and uid of readChapter, the highest property
        // here, so a new property must take id 14.
        entityBuilder.id(6, 864368294633823020L).lastPropertyId(13, 4414720979230134801L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 5519958555867105932L) .flags(1);
        entityBuilder.property("bookId", 9) .id(2, 6415510887127667206L);
        // Flag 2048 requests a hash index on the string, recorded as index 4, so equality queries
        // on bookUrl can use it instead of scanning.
        entityBuilder.property("bookUrl", 9) .id(3, 665629356317372592L) .flags(2048) .indexId(4, 7103559771408099226L);
        entityBuilder.property("title", 9) .id(4, 5325688414674080311L);
        entityBuilder.property("author", 9) .id(5, 1075242925396692198L);
        entityBuilder.property("introduce", 9) .id(6, 4861341881550021935L);
        entityBuilder.property("img", 9) .id(7, 5692571062731859270L);
        entityBuilder.property("sourceName", 9) .id(8, 3078132648691397705L);
        entityBuilder.property("chapterPos", 5) .id(9, 912211246707135224L);
        entityBuilder.property("pagePos", 5) .id(10, 1509012927587096858L);
        entityBuilder.property("isLocal", 1) .id(11, 2698184428331241414L);
        entityBuilder.property("time", 6) .id(12, 7378194321005302597L);
        entityBuilder.property("readChapter", 9) .id(13, 4414720979230134801L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBBookChapter(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBBookChapter");
        entityBuilder.id(7, 6312032536788046310L).lastPropertyId(7, 5621627518130941234L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 2897668430419838128L) .flags(1);
        entityBuilder.property("chapterId", 9) .id(2, 5293013878993754692L);
        entityBuilder.property("url", 9) .id(3, 7492975457224029950L);
        entityBuilder.property("title", 9) .id(4, 3642816794775038245L);
        entityBuilder.property("bookUrl", 9) .id(5, 270831061572544833L) .flags(2048) .indexId(5, 7696250404182039858L);
        entityBuilder.property("index", 5) .id(6, 5569979342252950002L);
        // A to-one relation whose value is the id of a DBBook row, reached through the relation
        // field author. Flags 1544 = 8 + 512 + 1024: bit 8 makes the property indexed, and bit 512
        // keeps zero values, meaning no target, out of that index (index 6).
        entityBuilder.property("authorId", "DBBook", "author", 11) .id(7, 5621627518130941234L) .flags(1544) .indexId(6, 5696839287529828166L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBCollectData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBCollectData");
        // This entity sets no entity flags, unlike DBBook, so it is built without the
        // no-argument-constructor flag.
        entityBuilder.id(23, 4030633303029963784L).lastPropertyId(7, 240451897203504372L);
        entityBuilder.property("id", 6) .id(1, 7951806371827870100L) .flags(1);
        entityBuilder.property("videoId", 9) .id(2, 581747432199293172L);
        entityBuilder.property("title", 9) .id(3, 8963008559098526307L);
        entityBuilder.property("pic", 9) .id(4, 7007156115335745506L);
        entityBuilder.property("createTime", 6) .id(5, 5682258262481356807L);
        // Flag 2 marks a non-primitive (boxed) field, so type can hold null rather than defaulting
        // to 0.
        entityBuilder.property("type", 5) .id(6, 7014492598154390392L) .flags(2);
        entityBuilder.property("blurb", 9) .id(7, 240451897203504372L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBComic(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBComic");
        // The primary key here is the last property, id 7, which is also lastPropertyId.
        // Properties are matched by id, not by their position in this list.
        entityBuilder.id(20, 6818530823248641185L).lastPropertyId(7, 8492273626771967281L);
        entityBuilder.property("title", 9) .id(1, 4551081803068392658L);
        entityBuilder.property("img", 9) .id(2, 3347094813713611240L);
        entityBuilder.property("author", 9) .id(3, 1381830106253052997L);
        entityBuilder.property("intro", 9) .id(4, 7849559672953996767L);
        entityBuilder.property("detailUrl", 9) .id(5, 9189560472276806792L);
        entityBuilder.property("sourceName", 9) .id(6, 1491869988515789628L);
        entityBuilder.property("id", 6) .id(7, 8492273626771967281L) .flags(1);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBContentRule(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBContentRule");
        entityBuilder.id(21, 5074943017761811499L).lastPropertyId(6, 443365546105437623L);
        entityBuilder.property("id", 6) .id(1, 3006879388194500153L) .flags(1);
        entityBuilder.property("pageAllRule", 9) .id(2, 4189821440361185249L);
        // pathRule has id 6 but sits between ids 2 and 3. Reordering these lines does not change
        // which stored value each property maps to, because the id decides that.
        entityBuilder.property("pathRule", 9) .id(6, 443365546105437623L);
        entityBuilder.property("decode", 9) .id(3, 8372911010809421919L);
        entityBuilder.property("contentPattern", 9) .id(4, 2751212954957813132L);
        entityBuilder.property("chapterHostPrefix", 9) .id(5, 9180661746521280702L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBDownVideo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBDownVideo");
        // lastPropertyId is 21 (player_kernel), and no property here uses id 9. The next new
        // property takes 22, not 9.
        entityBuilder.id(5, 3406609688721147224L).lastPropertyId(21, 6779099316459437864L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 893594656859067372L) .flags(1);
        entityBuilder.property("videoId", 9) .id(2, 432837055283745322L);
        // taskId carries id 19 and a hash index numbered 3. Index ids are shared across all
        // entities, so they are unique in the whole model.
        entityBuilder.property("taskId", 9) .id(19, 8345946877717539335L) .flags(2048) .indexId(3, 7682052026310697666L);
        entityBuilder.property("title", 9) .id(3, 2956621569114632111L);
        entityBuilder.property("isShort", 1) .id(20, 1016593654238866626L);
        entityBuilder.property("pic", 9) .id(4, 700221575650179708L);
        entityBuilder.property("seriesName", 9) .id(5, 374016770915248275L);
        entityBuilder.property("seriesPos", 5) .id(6, 1473687718951961281L);
        entityBuilder.property("localUrl", 9) .id(7, 7487018367185364306L);
        entityBuilder.property("savePath", 9) .id(8, 1943141015556718005L);
        entityBuilder.property("player_kernel", 9) .id(21, 6779099316459437864L);
        entityBuilder.property("totalCount", 6) .id(10, 3093696704146313905L);
        entityBuilder.property("parseIndex", 5) .id(11, 8143556554308728317L);
        entityBuilder.property("sourceIndex", 5) .id(12, 8251247945437741520L);
        entityBuilder.property("progress", 5) .id(13, 7982496217982252523L);
        entityBuilder.property("downState", 5) .id(14, 7803364508049856872L);
        entityBuilder.property("stateName", 9) .id(15, 6442063762643014022L);
        entityBuilder.property("stateImg", 5) .id(16, 1130170979305016806L);
        entityBuilder.property("checked", 1) .id(17, 66388478040027590L);
        entityBuilder.property("showCheck", 1) .id(18, 6620559345772541097L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBHeader(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBHeader");
        entityBuilder.id(19, 287094342827699696L).lastPropertyId(4, 3481604757972862870L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 7824785277997515983L) .flags(1);
        entityBuilder.property("headKey", 9) .id(2, 220774405960028616L);
        entityBuilder.property("headValue", 9) .id(3, 1296411516202692839L);
        // A to-one link to DBSearchRule with the same 1544 flags as DBBookChapter.authorId. Its
        // index is number 17.
        entityBuilder.property("searchRuleId", "DBSearchRule", "searchRule", 11) .id(4, 3481604757972862870L) .flags(1544) .indexId(17, 105722870319350615L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBHistory");
        entityBuilder.id(4, 3400706730246943357L).lastPropertyId(4, 6884597581267738089L);
        entityBuilder.property("id", 6) .id(1, 2560568718419639882L) .flags(1);
        entityBuilder.property("key", 9) .id(2, 8002456897760759277L);
        entityBuilder.property("createTime", 6) .id(3, 9037992169232274111L);
        entityBuilder.property("tag", 5) .id(4, 6884597581267738089L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBListRule(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBListRule");
        entityBuilder.id(15, 1915434711294790612L).lastPropertyId(7, 1235397408208175302L);
        entityBuilder.property("id", 6) .id(1, 6081752703092796777L) .flags(1);
        entityBuilder.property("pos", 5) .id(2, 4033635284079037926L);
        entityBuilder.property("ruleHref", 9) .id(3, 2440460585532805266L);
        entityBuilder.property("ruleLabel", 9) .id(4, 2879856861276446757L);
        entityBuilder.property("ruleTitle", 9) .id(5, 588044164263605188L);
        entityBuilder.property("sort", 1) .id(6, 6584962247233100538L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBParam(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBParam");
        entityBuilder.id(16, 2654747777679403172L).lastPropertyId(4, 5361902875763101353L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 8978309228212888888L) .flags(1);
        entityBuilder.property("paramsKey", 9) .id(2, 5501434054318495663L);
        entityBuilder.property("paramsValue", 9) .id(3, 1486839311011897267L);
        // The same kind of to-one link to DBSearchRule as in DBHeader, indexed as 12.
        entityBuilder.property("searchRuleId", "DBSearchRule", "searchRule", 11) .id(4, 5361902875763101353L) .flags(1544) .indexId(12, 148230202871241961L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBParse(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBParse");
        // lastPropertyId is 9, yet the highest property present is 8 (play_key). Ids 6 and 9 are
        // unused, so a new property here takes 10.
        entityBuilder.id(1, 1996037366043442438L).lastPropertyId(9, 34859645252004191L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 8461581801159083743L) .flags(1);
        entityBuilder.property("pares_type", 9) .id(2, 5466965850484683170L);
        entityBuilder.property("redirect", 5) .id(7, 4983272433551939999L);
        entityBuilder.property("parse_url", 9) .id(3, 5870707615419192690L);
        entityBuilder.property("play_prop", 9) .id(5, 5796259722096423761L);
        entityBuilder.property("play_key", 9) .id(8, 1065351126209269917L);
        // A to-one link to DBSeries using index 1, the lowest index id in the model.
        entityBuilder.property("dbSeriesId", "DBSeries", "dbSeries", 11) .id(4, 8212742283334775248L) .flags(1544) .indexId(1, 5576732795384862034L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBRule(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBRule");
        // lastPropertyId 23 matches contentRuleId. Ids 4, 16 to 18, 21 and 22 are absent, so the
        // next property takes 24.
        entityBuilder.id(14, 4738926091403355031L).lastPropertyId(23, 5720161560804007643L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 2274383360716946636L) .flags(1);
        entityBuilder.property("author_rule", 9) .id(2, 228337578298736691L);
        entityBuilder.property("charset", 9) .id(3, 9208591670553453006L);
        entityBuilder.property("description_rule", 9) .id(5, 7466735252632106279L);
        entityBuilder.property("host", 9) .id(6, 6850527078994762916L);
        entityBuilder.property("detailPrefix", 9) .id(7, 6673422315817793976L);
        entityBuilder.property("isReferer", 1) .id(8, 4461959481926225525L);
        entityBuilder.property("page_rule", 9) .id(9, 2133803348343584822L);
        entityBuilder.property("name_rule", 9) .id(10, 2536324365904576467L);
        entityBuilder.property("pic_rule", 9) .id(11, 962825751474225245L);
        entityBuilder.property("imgPrefix", 9) .id(12, 2105596684808352017L);
        entityBuilder.property("linkPrefix", 9) .id(13, 6166861115971765028L);
        entityBuilder.property("title", 9) .id(14, 8025798154639498057L);
        entityBuilder.property("type", 6) .id(15, 1773979454792063307L);
        // DBRule holds three to-one links, to DBListRule, DBSearchRule and DBContentRule, indexed
        // as 15, 16 and 18. Index 18 is the one lastIndexId names.
        entityBuilder.property("listRuleId", "DBListRule", "listRule", 11) .id(19, 8243775364640214027L) .flags(1544) .indexId(15, 5835244130727299464L);
        entityBuilder.property("searchRuleId", "DBSearchRule", "searchRule", 11) .id(20, 9530430044343244L) .flags(1544) .indexId(16, 5797465617975707522L);
        entityBuilder.property("contentRuleId", "DBContentRule", "contentRule", 11) .id(23, 5720161560804007643L) .flags(1544) .indexId(18, 3544200222299152692L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBRuleBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBRuleBean");
        // Apart from threads (int) and the long id, every property is a string. This includes
        // isreferer, which is a boolean on DBRule.
        entityBuilder.id(8, 8825004271575573692L).lastPropertyId(21, 2513680004194122052L);
        entityBuilder.property("id", 6) .id(1, 1613809062556093342L) .flags(1);
        entityBuilder.property("zyid", 9) .id(2, 418525865123059421L);
        entityBuilder.property("title", 9) .id(3, 2110749577338810179L);
        entityBuilder.property("offc", 9) .id(4, 1804119952585044600L);
        entityBuilder.property("host", 9) .id(5, 5481233428667908032L);
        entityBuilder.property("threads", 5) .id(6, 8994137599127546735L);
        entityBuilder.property("isreferer", 9) .id(7, 8114683549344008570L);
        entityBuilder.property("isDetailPrefix", 9) .id(8, 8161522844617390983L);
        entityBuilder.property("resultImgPrefix", 9) .id(9, 1488935582290180811L);
        entityBuilder.property("resultLinkPrefix", 9) .id(10, 8805844793073901382L);
        entityBuilder.property("waptopc_rule", 9) .id(11, 117120876721225104L);
        entityBuilder.property("pctowap_rule", 9) .id(12, 7856359750167953575L);
        entityBuilder.property("charset", 9) .id(13, 8244772895989190143L);
        entityBuilder.property("listpage_rule", 9) .id(14, 8134651651855721141L);
        entityBuilder.property("name_rule", 9) .id(15, 4985211499878936144L);
        entityBuilder.property("author_rule", 9) .id(16, 7321882109511474085L);
        entityBuilder.property("pic_rule", 9) .id(17, 4547606003145734197L);
        entityBuilder.property("description_rule", 9) .id(18, 5938037760119362951L);
        entityBuilder.property("search_rule", 9) .id(19, 1140121720083894302L);
        entityBuilder.property("list_rule", 9) .id(20, 5673722871943798888L);
        entityBuilder.property("content_rule", 9) .id(21, 2513680004194122052L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBSearchRule(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBSearchRule");
        entityBuilder.id(17, 1957841316940529634L).lastPropertyId(10, 7639462385182664918L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 5889944625744050353L) .flags(1);
        entityBuilder.property("page", 9) .id(2, 7835119465902842798L);
        entityBuilder.property("pagePos", 5) .id(3, 6907600154525147176L);
        entityBuilder.property("reqCharset", 9) .id(4, 5984162394345023072L);
        entityBuilder.property("reqType", 9) .id(5, 6367667504222220661L);
        // ruleLinkList has id 10, which is lastPropertyId. Ids 6 and 9 are unused, so the next
        // property takes 11.
        entityBuilder.property("ruleLinkList", 9) .id(10, 7639462385182664918L);
        entityBuilder.property("url", 9) .id(7, 1450860176811348069L);
        entityBuilder.property("userAgent", 9) .id(8, 691310860009720313L);
        // relation() declares a standalone to-many with name, relation id and uid, then the target
        // entity's id and uid. Here it targets DBHeader (19). Relation 4 is the one lastRelationId
        // names, so a new relation takes 5.
        entityBuilder.relation("headers", 4, 14703853769233086L, 19, 287094342827699696L);
        // Relation 3 targets DBParam, entity 16, with the uid DBParam declares for itself.
        entityBuilder.relation("params", 3, 4237086397352016370L, 16, 2654747777679403172L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBSeries(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBSeries");
        entityBuilder.id(2, 9143364771839901652L).lastPropertyId(9, 8155024506054655446L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 4833324339847740081L) .flags(1);
        entityBuilder.property("seriesUrl", 9) .id(2, 285371658514490530L);
        entityBuilder.property("referer", 9) .id(4, 5362248640870108217L);
        // uycut, expire_time and timestamp are flagged 2 as boxed types, so each can be stored as
        // null.
        entityBuilder.property("uycut", 1) .id(5, 5396731785599878983L) .flags(2);
        entityBuilder.property("expire_time", 6) .id(6, 3690889728233154206L) .flags(2);
        entityBuilder.property("m3u8api", 9) .id(7, 4332975904247819382L);
        entityBuilder.property("timestamp", 6) .id(9, 8155024506054655446L) .flags(2);
        entityBuilder.property("player_kernel", 9) .id(8, 7207676636703152947L);
        // dbVideoDataId links to a DBDownVideo row, not DBVideoData, through the relation field
        // dbVideoData. It uses index 2.
        entityBuilder.property("dbVideoDataId", "DBDownVideo", "dbVideoData", 11) .id(3, 2513469962664160604L) .flags(1544) .indexId(2, 2453783754035793141L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBVideoData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBVideoData");
        // lastPropertyId 27 matches type. Ids 7, 10 to 14 and 18 to 26 are unused, so a new
        // property takes 28.
        entityBuilder.id(3, 237849611794112022L).lastPropertyId(27, 9042926494765793516L);
        entityBuilder.property("id", 6) .id(1, 2200022574052610198L) .flags(1);
        entityBuilder.property("videoId", 9) .id(2, 6476801706052106343L);
        entityBuilder.property("title", 9) .id(3, 4171009330643157895L);
        entityBuilder.property("pic", 9) .id(4, 2673682049734723817L);
        entityBuilder.property("playTime", 6) .id(5, 245365512108231011L);
        entityBuilder.property("duration", 6) .id(6, 2917288485849786545L);
        entityBuilder.property("seriesIndex", 5) .id(8, 4294685987148509237L);
        entityBuilder.property("seriesName", 9) .id(15, 4838048296823587045L);
        entityBuilder.property("createTime", 6) .id(16, 8746228762618028110L);
        entityBuilder.property("isRecord", 1) .id(17, 5872623806407122841L);
        entityBuilder.property("isCollect", 1) .id(9, 43786401531238728L);
        entityBuilder.property("type", 5) .id(27, 9042926494765793516L) .flags(2);

        entityBuilder.entityDone();
    }

    private static void buildEntitySearchRuleData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchRuleData");
        // lastPropertyId 10 is time. chapterPos and pagePos are ints (5) and time is a long (6);
        // SearchRuleDataCursor.put passes all three through long slots.
        entityBuilder.id(22, 7296695501255642162L).lastPropertyId(10, 8531671025386252027L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6) .id(1, 8222960879271143834L) .flags(1);
        entityBuilder.property("title", 9) .id(2, 4616679745260571368L);
        entityBuilder.property("img", 9) .id(3, 2591584591486920023L);
        entityBuilder.property("author", 9) .id(4, 156444531796660067L);
        entityBuilder.property("intro", 9) .id(5, 5632780479612177115L);
        entityBuilder.property("detailsUrl", 9) .id(6, 3902229461449799904L);
        entityBuilder.property("sourceName", 9) .id(7, 4538603231653301410L);
        entityBuilder.property("chapterPos", 5) .id(8, 8156343621749082819L);
        entityBuilder.property("pagePos", 5) .id(9, 8817494707670299L);
        entityBuilder.property("time", 6) .id(10, 8531671025386252027L);

        entityBuilder.entityDone();
    }

}
