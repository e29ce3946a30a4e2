/*
 * Parses JSON shaped like the server's answers with a plain Jackson ObjectMapper. The tests check
 * how the models treat keys they don't declare and fields the JSON leaves out, and what their
 * derived getters return.
 */
package com.lorrilix.nexgtvsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrilix.nexgtvsd.models.AllChannelResponseModel;
import com.lorrilix.nexgtvsd.models.AllVoucherResponseModel;
import com.lorrilix.nexgtvsd.models.AssetModel;
import com.lorrilix.nexgtvsd.models.AssetResponseModel;
import com.lorrilix.nexgtvsd.models.CategoriesContentModel;
import com.lorrilix.nexgtvsd.models.CategoriesModel;
import com.lorrilix.nexgtvsd.models.ChannelModel;
import com.lorrilix.nexgtvsd.models.ChannelResponseModel;

import org.junit.Test;

import java.util.Collections;

/**
 * The response models read as the app reads them, with Jackson.
 */
public class ModelsTest {

    /**
     * Left at Jackson's defaults, which fail on unknown properties, so skipping them has to come
     * from the model classes themselves.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void unknownKeysAreSkippedAndDefaultsKept() throws Exception {
        // surprise sits on the response and extra on the nested asset, so both levels are checked.
        AssetResponseModel asset = mapper.readValue("{\"error_code\":3,\"surprise\":[1],"
                + "\"assetData\":{\"code\":\"A1\",\"_id\":\"x\",\"extra\":{}}}", AssetResponseModel.class);
        assertEquals(3, asset.getError_code());
        assertEquals("A1", asset.getAssetData().getCode());
        // Fields missing from the JSON keep their initial values: "0" strings, an empty operator
        // list and a null active pack.
        assertEquals("0", asset.getIsVerify());
        assertEquals("0", asset.getAssetData().getAd_status());
        assertTrue(asset.getOperator().isEmpty());
        assertNull(asset.getActivePack());
        // A response without result still gives an empty list, not null.
        assertTrue(mapper.readValue("{\"other\":1}", AllChannelResponseModel.class).result.isEmpty());
        assertTrue(mapper.readValue("{\"other\":1}", AllVoucherResponseModel.class).result.isEmpty());
        ChannelResponseModel channels = mapper.readValue(
                "{\"result\":[{\"channel_name\":\" news\",\"pack\":[\"a\",\"b\"],\"_id\":{\"oid\":\"1\"}}]}",
                ChannelResponseModel.class);
        ChannelModel channel = channels.result.get(0);
        // A channel_name of " news" gives section "N", so the leading space is passed over. Packs
        // join with commas, and a null pack gives "".
        assertEquals("N", channel.getChannelSection());
        assertEquals("a,b", channel.getPacks());
        channel.pack = null;
        assertEquals("", channel.getPacks());
    }

    @Test
    public void categoriesKeepUnknownKeysAndAppend() throws Exception {
        CategoriesModel categories = mapper.readValue(
                "{\"count\":1,\"page\":2,\"result\":[{\"category_name\":\"Travel\"}]}", CategoriesModel.class);
        // page is not a declared property, so it lands in the additional properties map; count and
        // result do not.
        assertEquals(Collections.singletonMap("page", 2), categories.getAdditionalProperties());
        // addDataToList appends after the parsed item: one plus one is two, with Travel still
        // first.
        categories.addDataToList(Collections.singletonList(new CategoriesContentModel()));
        assertEquals(2, categories.getResult().size());
        assertEquals("Travel", categories.getResult().get(0).category_name);
    }

    @Test
    public void assetDurationUsesHoursAndMinutesOnly() throws Exception {
        // Hours 2, min 0 and sec 9 give "2 hr": zero minutes are dropped and seconds are not
        // shown. All zeros give "".
        AssetModel asset = mapper.readValue("{\"hours\":\"2\",\"min\":\"0\",\"sec\":\"9\"}", AssetModel.class);
        assertEquals("2 hr", asset.getDuration());
        asset.hours = "0";
        assertFalse(asset.getDuration().contains("hr"));
        assertEquals("", asset.getDuration());
    }
}
