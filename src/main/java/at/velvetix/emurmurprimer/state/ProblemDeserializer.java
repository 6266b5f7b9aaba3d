package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;

import d8.e_2;
import d8.i_2;
import d8.j_2;
import d8.k_2;

import java.lang.reflect.Type;

@Keep
public class ProblemDeserializer implements j_2<Problem> {

    /**
     * Reads the "type" member first, then rebuilds the object from the element's string form as
     * the matching class.
     */
    @Override
    public Problem deserialize(final k_2 element, final Type type, final i_2 ctx) throws JsonParseException {

        final String problemType = element.g().A("type").l();
        switch (problemType) {
            case "ProblemPickOne":
                return new e_2().h(element.toString(), ProblemPickOne.class);
            case "ProblemIdentifyEach":
                return new e_2().h(element.toString(), ProblemIdentifyEach.class);
            // Unknown types become a plain Problem with no choice array.
            default:
                return new e_2().h(element.toString(), Problem.class);
        }
    }
}
