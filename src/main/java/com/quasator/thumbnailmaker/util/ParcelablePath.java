/*
 * A graphics Path that can travel in a Parcel because each moveTo and quadTo call is recorded as a
 * PathAction in actions. writeToParcel writes that list. The Parcel constructor reads the list
 * back and replays every action on the new Path, rebuilding the same moves and curves. Only the
 * overridden moveTo and quadTo record anything, so other Path calls on this object are not
 * written. reset clears the geometry and the list together, keeping them in step.
 */
package com.quasator.thumbnailmaker.util;

import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

public class ParcelablePath extends Path implements Parcelable {
    /**
     * Ordered log of recorded calls; replaying it in order rebuilds the path segment by segment.
     */
    private ArrayList<PathAction> actions = new ArrayList<>();

    public ParcelablePath() {
        super();
    }

    /**
     * super(path) copies the geometry, and addAll gives the copy its own list of the same action
     * objects, so later calls on either path leave the other's list alone.
     */
    public ParcelablePath(ParcelablePath path) {
        super(path);
        if (DebugUtil.isEnabled()) Log.d("ParcelablePath",  "copy constructor ParcelablePath: actions size " + path.actions.size());

        this.actions.addAll(path.actions);
    }

    public ParcelablePath(Parcel in) {
        actions = new ArrayList<>();
        // Must mirror writeList in writeToParcel. The class loader lets readList find each action
        // class's CREATOR.
        in.readList(actions, PathAction.class.getClassLoader());

        if (DebugUtil.isEnabled()) Log.d("ParcelablePath",  "ParcelablePath: actions size "+ actions.size());

        // Replay calls super methods, so nothing is appended to actions inside this loop. The
        // overridden moveTo and quadTo would record each action again and break the iteration.
        for(PathAction action : actions){
            PathAction.ActionType type = action.getType();
            if(type == PathAction.ActionType.LINE_TO){
                if (DebugUtil.isEnabled()) Log.d("ParcelablePath",  "ParcelablePath: type LINE_TO " + action);

                super.lineTo(action.getX(), action.getY());
            } else if (type == PathAction.ActionType.MOVE_TO) {
                if (DebugUtil.isEnabled()) Log.d("ParcelablePath",  "ParcelablePath: type MOVE_TO " + action);

                super.moveTo(action.getX(), action.getY());
            } else if(type == PathAction.ActionType.QUAD_TO){
                if (DebugUtil.isEnabled()) Log.d("ParcelablePath",  "ParcelablePath: type QUAD_TO " + action);

                // The cast relies on QUAD_TO actions being ActionQuad instances, which supply the
                // end point through getX2 and getY2.
                ActionQuad actionQuad = (ActionQuad) action;
                super.quadTo(actionQuad.getX(),actionQuad.getY(),actionQuad.getX2(),actionQuad.getY2());
            } else {
                if (DebugUtil.isEnabled()) Log.d("ParcelablePath",  "ParcelablePath: type not found " + action);

            }
        }
    }



    /******************************start override *************************************************/
    @Override
    public void moveTo(float x, float y) {
        actions.add(new ActionMove(x, y));
        super.moveTo(x, y);
    }
    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        actions.add(new ActionQuad(x1, y1, x2, y2));
        super.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void reset() {
        super.reset();
        actions.clear();
    }


    /**********************************end override *************************************************/

    public interface PathAction {
        enum ActionType {
            LINE_TO, MOVE_TO,QUAD_TO
        };
        ActionType getType();
        float getX();
        float getY();
    }

    /**
     * Records a line end point; its only constructor reads a Parcel.
     */
    public static class ActionLine implements PathAction,Parcelable {
        private float x;
        private float y;

         @Override
        public ActionType getType() {
            return ActionType.LINE_TO;
        }

        @Override
        public float getX() {
            return x;
        }

        @Override
        public float getY() {
            return y;
        }

         /**
          * Fields are read in the order writeToParcel writes them: x, then y.
          */
         protected ActionLine(Parcel in) {
             x = in.readFloat();
             y = in.readFloat();
         }

         public static final Creator<ActionLine> CREATOR = new ActionLineCreator();

         @Override
         public int describeContents() {
             return 0;
         }

         @Override
         public void writeToParcel(Parcel dest, int flags) {
             dest.writeFloat(x);
             dest.writeFloat(y);
         }

         @Override
         public String toString() {
             return "ActionLine{" +
                     "x=" + x +
                     ", y=" + y +
                     '}';
         }
     }

    public static class ActionMove implements PathAction,Parcelable {

        private float x;
        private float y;

        public ActionMove(float x, float y) {
            this.x = x;
            this.y = y;
        }

        protected ActionMove(Parcel in) {
            x = in.readFloat();
            y = in.readFloat();

        }

        public static final Creator<ActionMove> CREATOR = new ActionMoveCreator();

        @Override
        public ActionType getType() {
            return ActionType.MOVE_TO;
        }

        @Override
        public float getX() {
            return x;
        }

        @Override
        public float getY() {
            return y;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(x);
            dest.writeFloat(y);
        }

        @Override
        public String toString() {
            return "ActionMove{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    /**
     * Records a quadTo call. x1 and y1 are the control point, returned by getX and getY; x2 and y2
     * are the end point.
     */
    public static class ActionQuad implements  PathAction,Parcelable {

        private float x1;
        private float y1;
        private float x2;
        private float y2;

        public ActionQuad() {
        }

        public float getX2() {
            return x2;
        }

        public float getY2() {
            return y2;
        }

        public ActionQuad(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        /**
         * The read order x1, y1, x2, y2 must match writeToParcel.
         */
        protected ActionQuad(Parcel in) {
            x1 = in.readFloat();
            y1 = in.readFloat();
            x2 = in.readFloat();
            y2 = in.readFloat();
        }

        public static final Creator<ActionQuad> CREATOR = new ActionQuadCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(x1);
            dest.writeFloat(y1);
            dest.writeFloat(x2);
            dest.writeFloat(y2);
        }

        @Override
        public ActionType getType() {
            return ActionType.QUAD_TO;
        }

        @Override
        public float getX() {
            return x1;
        }

        @Override
        public float getY() {
            return y1;
        }

        @Override
        public String toString() {
            return "ActionQuad{" +
                    "x1=" + x1 +
                    ", y1=" + y1 +
                    ", x2=" + x2 +
                    ", y2=" + y2 +
                    '}';
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each action as a Parcelable tagged with its class name, so the Parcel
        // constructor recreates the right action class.
        dest.writeList(actions);
        if (DebugUtil.isEnabled()) Log.d("ParcelablePath",  "writeToParcel: actions size " + actions.size());

    }

    @Override
    public String toString() {
        return "ParcelablePath{" +
                "actions=" + actions +
                '}';
    }
    /**
     * Android reads this static CREATOR field when unparceling a ParcelablePath; the instance is a
     * ParcelablePathCreator.
     */
    public static final Creator<ParcelablePath> CREATOR = new ParcelablePathCreator();
}
