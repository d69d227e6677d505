package cheers.works.oralradiology.util;

import cheers.works.oralradiology.model.Case;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Helper for serializing a list of cases
 */
final class CaseListTypeToken extends TypeToken<List<Case>>{}
