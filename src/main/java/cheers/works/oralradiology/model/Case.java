/*
 * Holds one quiz case: question text, answer text, image resource name and type. JsonUtil fills it
 * from the raw JSON, and it is stored as favorites through Gson. Value equality across all four
 * fields lets favorite lookups match freshly parsed copies.
 */
package cheers.works.oralradiology.model;

import java.io.Serializable;

public class Case implements Serializable {

    private String question;
    private String answer;
    private String imageName;
    private String type;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Two cases are equal only when all four fields match. Nulls count as equal only to nulls, so
     * a re-parsed copy of a stored favorite matches it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Case aCase = (Case) o;

        return (question != null ? question.equals(aCase.question) : aCase.question == null)
                && (answer != null ? answer.equals(aCase.answer) : aCase.answer == null)
                && (imageName != null ? imageName.equals(aCase.imageName) : aCase.imageName == null)
                && (type != null ? type.equals(aCase.type) : aCase.type == null);

    }

    /**
     * Matches equals by combining the same four fields with the 31 multiplier. Nulls count as 0,
     * so an all-null case hashes to 0, and a case with only type set hashes to type.hashCode().
     */
    @Override
    public int hashCode() {
        int result = question != null ? question.hashCode() : 0;
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        result = 31 * result + (imageName != null ? imageName.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
