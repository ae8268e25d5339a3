/*
 * Loads quiz content from a data.xml resource found next to the Utils class into a static list of
 * Trivia, each with its description, questions, answers and sorted results. getTriviasList runs
 * loadData on first use and then returns the cached list. parseWelcome reads the same resource
 * again on every call, but takes only the root element's text attribute. initMessages and
 * isMessagesInit share a flag that only records whether initMessages was ever called.
 */
package com.dorlaren.womensextests;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.SAXException;

public class Utils {
    private static boolean init = false;
    /**
     * Stays null until loadData runs; getTriviasList uses that null to trigger the first load.
     */
    private static ArrayList<Trivia> trivias;
    /**
     * Action and MODE hold plain int codes and have no behaviour here.
     */
    public static class Action {
        public static final int ALL = 0;
        public static final int CONTINIUE = 1;
        public static final int RANDOM = 2;
    }

    public static class MODE {
        public static final int START = 0;
        public static final int CONTINUE = 1;
    }

    public static void initMessages(Context c) {
        if (!init) {
            init = true;
        }
    }

    public static ArrayList<Trivia> getTriviasList(){
        // loadData assigns a new list before parsing. Even when a load fails, the list is non-null
        // afterwards, so later calls return it without retrying.
        if (trivias == null){
            loadData();
        }
        return trivias;
    }



    public static String parseWelcome() {
        InputStream is = Utils.class.getResourceAsStream("data.xml");

        String welcome = null;
        try {
            BlaXmlDocument doc = new BlaXmlDocument(is);
            // The stream is closed once the document is built, and every later read goes through
            // doc.
            is.close();

            Element root = doc.getRootElement();
            welcome = root.getAtribute("text").getValue();
        } catch (IOException e) {
            e.printStackTrace();

        } catch (SAXException e1) {

            e1.printStackTrace();
        }

        // Stays null if reading or parsing throws, because both catch blocks only print the stack
        // trace.
        return welcome;
    }

    public static boolean isMessagesInit() {
        return init;
    }

    public static void loadData(){
        // A new list is created on each call, so calling again rebuilds the data instead of
        // appending to it. After an IO or SAX failure, the list keeps the trivias added before the
        // failure.
        trivias = new ArrayList<>();
        InputStream is = Utils.class.getResourceAsStream("data.xml");
        try {
            BlaXmlDocument doc = new BlaXmlDocument(is);
            is.close();
            List<Element> triviaElementsList = doc.getRootElement().getElements("Trivia");

            for (Element triviaElement : triviaElementsList){
                Trivia trivia = new Trivia(triviaElement.getAtribute("text").getValue(),triviaElement.getAtribute("icon").getValue());

                List<Element> descritpionElements = triviaElement.getElements("Description");
                // Only the first Description element is used. A trivia with no Description is
                // never given one here.
                if(descritpionElements != null && descritpionElements.size() > 0){
                    trivia.setDescription(descritpionElements.get(0).getAtribute("text").getValue());
                }

                ArrayList<Question> questions = new ArrayList<>();
                List<Element> questionElements = triviaElement.getElements("Question");
                for(Element questionElement : questionElements){
                    Question q = new Question();
                    // The right answer is stored as the raw attribute string.
                    q.setRightAnswer(questionElement.getAtribute("answer").getValue());
                    q.setQuestionText(questionElement.getAtribute("text").getValue());
                    List<Element> answers = questionElement.getElements("Answer");
                    for(Element answer : answers){
                        // Answer scores are passed on as attribute strings, while Result scores
                        // below are parsed to int.
                        q.addAnswer(new Answer(answer.getAtribute("text").getValue(), answer.getAtribute("score").getValue()));
                    }
                    questions.add(q);
                }
                List<Element> resultsElements = triviaElement.getElements("Result");
                ArrayList<Result> results = new ArrayList<>();
                for (Element resultElement : resultsElements){
                    // A non-numeric score makes parseInt throw NumberFormatException, which
                    // neither catch block handles, so it propagates out of loadData.
                    int score = Integer.parseInt(resultElement.getAtribute("score").getValue());
                    results.add(new Result(resultElement.getAtribute("hint").getValue(), resultElement.getAtribute("text").getValue(), score));
                }
                // The order comes from Result's own compareTo, so the results are stored already
                // sorted.
                Collections.sort(results);
                trivia.setQuestions(questions);
                trivia.setResults(results);
                // Each trivia is added only after its questions and results are attached, so the
                // list follows document order.
                trivias.add(trivia);
            }
        }catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e1) {
            e1.printStackTrace();
        }

    }
}
